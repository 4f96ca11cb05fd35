/* Stand-in for the native libraries the app loads with System.loadLibrary (their names are hidden strings, and
 * AAR native code can't load under Robolectric): an empty shared library, built by build/prepare.py with gcc under
 * each name in names.txt. */
