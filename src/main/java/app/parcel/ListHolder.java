/*
 * Holds one mutable list that starts empty and is created with each instance.
 */
package app.parcel;

import java.util.ArrayList;

public class ListHolder {
   public final ArrayList items = new ArrayList<>();
}
