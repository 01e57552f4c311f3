/*
 * Static helpers that load images into an ImageView through Glide. The plain overloads load a
 * string or a resource id. The other loaders add disk caching and either a circle crop or a center
 * crop with rounded corners. That rounded crop is the nested transformation: it center-crops to
 * the target size and then paints the result through a rounded rectangle. Its equals, hashCode and
 * disk-cache key all come from the radius, so Glide reuses cached results only for the same
 * radius.
 */
package com.evdador.metronomer.utils_metronomer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

public class GlideUtils {

    public static void load(Context context,String image,ImageView imageView) {
        Glide.with(context).load(image).into(imageView);
    }

    public static void load(Context context,int resId,ImageView imageView) {
        // Boxing to Integer selects Glide's load(Integer) overload, which treats the value as a
        // resource id.
        Glide.with(context).load(Integer.valueOf(resId)).into(imageView);
    }

    public static void loadCircleBitmap(Context context, Object imgUrl, ImageView imageView) {
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new CircleCrop())
                .into(imageView);
    }

    public static void loadCircleBitmap(Context context, Object imgUrl,int resId, ImageView imageView) {
        Glide.with(context)
                .load(imgUrl)
                .error(resId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new CircleCrop())
                .into(imageView);
    }

    public static void loadBitmap(Context context, Object imgUrl, float cornerSize, ImageView imageView) {
        // bitmapTransform makes this transformation replace Glide's default fit for the view, so
        // only the center crop with rounded corners applies.
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(cornerSize));
        Glide.with(context).load(imgUrl).apply(options).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }
    public static class CenterCropRoundCornerTransform extends CenterCrop {

        private float radius = 0f;

        public CenterCropRoundCornerTransform(float radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The crop runs first, so the corner radius applies to the final outWidth by outHeight
            // bitmap rather than to the original.
            return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // BitmapPool.get, unlike getDirty, returns a cleared bitmap, so the corners outside
            // the rounded rectangle stay transparent.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader maps source pixels to the same coordinates, and the rectangle matches the
            // source size, so the clamp mode never stretches edge pixels.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // The same radius is used for x and y, giving circular corners.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        public String getId() {
            // The radius is rounded here, so radii 8.0 and 8.4 both give the class name followed
            // by 8.
            return getClass().getName() + Math.round(radius);
        }

        @Override
        public boolean equals(Object o) {
            // Glide compares transformations for memory-cache keys, so two instances with equal
            // radius share cached bitmaps.
            return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return (getClass().getName() + radius).hashCode();
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Feeding the radius into the digest keeps disk-cache entries for different radii
            // apart, for example 8.0 and 8.5.
            messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
        }
    }
}
