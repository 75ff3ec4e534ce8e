/*
 * Holds two lists, filter types and names, both starting empty.
 */
package app.gesture;

import java.util.LinkedList;
import java.util.List;

public class GestureHistory {

    public List<FilterType> filters = new LinkedList<>();
    public List<String> names = new LinkedList<>();
}
