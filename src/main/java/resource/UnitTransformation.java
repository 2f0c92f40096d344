/*
 * A Glide Transformation that returns every resource unchanged and adds nothing to the disk cache
 * key.
 */
package resource;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;

public final class UnitTransformation<T> implements Transformation<T> {
    public static final Transformation<?> INSTANCE = new UnitTransformation<>();

    @NonNull
    public static <T> UnitTransformation<T> get() {
        // One shared instance is cast to any T; this works because transform never inspects or
        // changes the resource.
        return (UnitTransformation<T>) INSTANCE;
    }

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        // Width and height are ignored, and the input comes back as is.
        return resource;
    }

    /**
     * Writing nothing to the digest leaves cache keys the same as with no transformation.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
