package i5j6;

/** The item click listener of the adapter library under the garbled name some lists use ({@link OnItemClickListener}). */
public interface K6L extends OnItemClickListener {
}
