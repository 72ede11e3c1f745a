// Stand-in for the list of media periods that media3's analytics collector is handed.
package lists;

import java.util.ArrayList;

public class ItemList extends ArrayList<Object> {
}
