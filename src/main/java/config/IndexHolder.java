/*
 * Keeps one shared int index behind a lazily created instance; getInstance checks for the instance
 * again while holding the class lock before creating it.
 */
package config;

public class IndexHolder {

    public int index;

    public static IndexHolder instance;

    public IndexHolder() {
    }

    public static IndexHolder getInstance() {
        if( instance == null ) {
            synchronized( IndexHolder.class ) {
                if (instance == null)
                    instance = new IndexHolder(0);
            }
        }
        return instance;
    }

    public void setIndex( int index ){
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Ignores its argument, so index starts at the int default of zero.
     */
    public IndexHolder(int unused) {
    }
}
