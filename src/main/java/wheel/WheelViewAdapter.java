package wheel;

/** The items a wheel picker shows: how many, the one at an index, and the index of an item. */
public interface WheelViewAdapter<T> {
    int getCount();

    T getItem(int index);

    int indexOf(T item);
}
