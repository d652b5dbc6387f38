/*
 * A Glide ModelLoader for String models that turns each string into a Uri and hands loading to a
 * Uri loader for the same data type. parseUri maps absolute paths and scheme-less strings to file
 * Uris and leaves strings that have a scheme as parsed. The three nested factories build an
 * instance by asking Glide's MultiModelLoaderFactory for the Uri loader of their data type:
 * AssetFileDescriptor, ParcelFileDescriptor or InputStream. They hold nothing, so their teardown
 * does nothing.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

public class StringLoader<Data> implements ModelLoader<String, Data> {
    public final ModelLoader<Uri, Data> uriLoader;

    public StringLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Nullable
    public static Uri parseUri(String path) {
        Uri uri = null;
        // A null or empty string returns a null Uri.
        if (TextUtils.isEmpty(path)) {
            return uri;
        }
        if (path.charAt(0) == '/') {
            uri = toFileUri(path);
        } else {
            uri = Uri.parse(path);
            if (uri.getScheme() == null) {
                uri = toFileUri(path);
            }
        }

        return uri;
    }

    public static Uri toFileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
        Uri uri = parseUri(model);
        ModelLoader.LoadData<Data> loadData = null;
        // A null Uri, or one the Uri loader does not handle, gives null LoadData.
        if (uri != null) {
            boolean handled = this.uriLoader.handles(uri);
            loadData = null;
            if (handled) {
                loadData = this.uriLoader.buildLoadData(uri, width, height, options);
            }
        }
        return loadData;
    }

    @Override
    public boolean handles(@NonNull String model) {
        // Accepts every string; the real decision is made in buildLoadData, which returns null for
        // strings it cannot route.
        return true;
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public ModelLoader<String, AssetFileDescriptor> build(@NonNull MultiModelLoaderFactory registry) {
            return new StringLoader<>(registry.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        @NonNull
        public ModelLoader<String, ParcelFileDescriptor> build(@NonNull MultiModelLoaderFactory registry) {
            return new StringLoader<>(registry.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static class InputStreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        @NonNull
        public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory registry) {
            return new StringLoader<>(registry.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
