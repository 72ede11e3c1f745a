// Stand-in for kotlinx.serialization's SerialDescriptor: the elements of a serialized type.
package descriptors;

import java.util.List;

public interface SerialDescriptor {
    int getElementsCount();

    List<Object> getElementAnnotations(int index);

    String getElementName(int index);

    Object getKind();
}
