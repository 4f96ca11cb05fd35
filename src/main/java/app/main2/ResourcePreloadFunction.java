package app.main2;

import com.calvodor.nayo.lib.model.ResourceConfig;

import io.reactivex.rxjava3.functions.Function;

/** Downloads the gift and animation resources a resource config names, then hands the config on. */
public class ResourcePreloadFunction implements Function<ResourceConfig, ResourceConfig> {

    public ResourcePreloadFunction(int unused) {
    }

    @Override
    public ResourceConfig apply(ResourceConfig data) {
        return NayoApplication.preloadGiftResources(data);
    }
}
