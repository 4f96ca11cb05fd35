/*
 * Names the OkHttp Glide library module class, by its string name, through GlideModuleSpec.
 */
package app.glide;

@GlideModuleSpec(modules = "com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule")
public class GlideModuleConfig {
}
