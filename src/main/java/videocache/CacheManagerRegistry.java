package videocache;

/** The video player's cache manager class, chosen at start-up. */
public final class CacheManagerRegistry {

    public static Class<?> managerClass;

    private CacheManagerRegistry() {
    }
}
