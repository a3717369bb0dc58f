/*
 * Turns incoming images into JPEG icons of at most 512 px per side and looks them up again; the
 * inputs are a decoded Bitmap, raw downloaded bytes or an image file. Each icon is stored under a
 * random UUID name in the app's station_icons folder. saveIconBytes and saveIconFromFile both end
 * in saveBitmapAsIcon, which returns the absolute path a caller keeps. getIconFileByName validates
 * that path, and getIconUri and getIconBytes rely on it; getIconFileFromUri reverses getIconUri.
 * Every lookup canonicalizes paths and requires the file to sit directly inside the icon folder
 * with a name matching UUID_JPG_PATTERN.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public abstract class IconStorage {

    /**
     * Shape of the names saveBitmapAsIcon generates: a hyphenated UUID followed by .jpg. Lookups
     * reject any other file name.
     */
    public static final bi3 UUID_JPG_PATTERN =
            new bi3("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}\\.jpg");


    /**
     * Takes ownership of bitmap: it is always recycled before this method returns or throws, so
     * the caller must not use it afterwards.
     */
    public static String saveBitmapAsIcon(Context context, Bitmap bitmap) throws IOException {
        Bitmap scaled = scaleBitmapToFit(bitmap, 512);
        Bitmap output = scaled;
        if (scaled.hasAlpha()) {
            int width = scaled.getWidth(), height = scaled.getHeight();
            boolean needsComposite = false;
            if (width != 0 && height != 0) {
                long lumSum = 0;
                int transparentPx = 0, opaquePx = 0;
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int px = scaled.getPixel(x, y);
                        // Pixels with alpha below 16 count as transparent; only the rest
                        // contribute to the average luminance.
                        if (Color.alpha(px) < 16) {
                            transparentPx++;
                        } else {
                            opaquePx++;
                            // Integer luma with weights of 30, 59 and 11 percent, giving 0..255;
                            // for example, pure red (255,0,0) adds 76.
                            lumSum += (Color.red(px) * 30 + Color.green(px) * 59 + Color.blue(px) * 11) / 100;
                        }
                    }
                }
                // Dark icons with a noticeable transparent area would vanish on the JPEG's black background.
                needsComposite = opaquePx != 0 && (transparentPx * 100) / (transparentPx + opaquePx) >= 5 && lumSum / opaquePx < 128L;
            }
            // For example, 100 pixels with 10 transparent and 90 opaque at lumSum 9000 are 10%
            // transparent with an average of 100, below 128, so the icon is composited.
            if (needsComposite) {
                Bitmap composite = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(composite);
                // -1 is opaque white as an ARGB int, so transparent areas become white before the
                // JPEG drops the alpha channel.
                canvas.drawColor(-1);
                canvas.drawBitmap(scaled, 0f, 0f, null);
                output = composite;
            }
        }
        File dir = new File(context.getFilesDir(), "station_icons");
        // The result of mkdirs is not checked; if the folder is missing, the FileOutputStream
        // below throws an IOException.
        dir.mkdirs();
        File file = new File(dir, UUID.randomUUID() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            output.compress(Bitmap.CompressFormat.JPEG, 85, fos);
        } finally {
            // These identity checks keep one bitmap from being recycled twice. scaleBitmapToFit
            // returns its input when no scaling is needed, and output equals scaled when no
            // composite was made.
            if (output != scaled) output.recycle();
            if (scaled != bitmap) scaled.recycle();
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }


    public static String saveIconBytes(Context context, byte[] data) {
        // ICO header: reserved 0x0000 followed by type 0x0001
        if (data.length >= 4 && data[0] == 0 && data[1] == 0 && data[2] == 1 && data[3] == 0) {
            try {
                Bitmap bitmap = IcoDecoder.decode(data);
                if (bitmap != null) return saveBitmapAsIcon(context, bitmap);
                Log.w("IconStorage", "saveImageBytes: IcoDecoder returned null for " + data.length + " .ico bytes");
            } catch (Exception e) {
                Log.w("IconStorage", "saveImageBytes: .ico decode threw", e);
            }
            // A failed .ico decode returns null instead of trying BitmapFactory on the same bytes.
            return null;
        }
        File tmp;
        try {
            tmp = File.createTempFile("icon_src", null, context.getCacheDir());
        } catch (IOException e) {
            // The checked IOException from createTempFile escapes unchecked through sneakyThrow,
            // so this method can still throw it although it declares nothing.
            throw sneakyThrow(e);
        }
        try {
            try (FileOutputStream fos = new FileOutputStream(Objects.requireNonNull(tmp))) {
                fos.write(data);
            }
            // The bytes go through a cache file so that saveIconFromFile can read bounds and
            // pixels from it in two passes.
            String savedPath = saveIconFromFile(context, tmp);
            if (savedPath == null) {
                Log.w("IconStorage", "saveImageBytes: BitmapFactory couldn't decode " + data.length + " downloaded bytes");
            }
            return savedPath;
        } catch (Exception e) {
            Log.w("IconStorage", "saveImageBytes: failed", e);
            return null;
        } finally {
            // The temporary copy is deleted on every path: success, a null result or an exception.
            tmp.delete();
        }
    }


    /**
     * Returns null when the file's dimensions can't be read or decoding fails; the file itself is
     * left in place.
     */
    public static String saveIconFromFile(Context context, File file) throws IOException {
        Bitmap bitmap;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            int inSampleSize = 1;
            // Doubles the sample size until both sampled sides are at most 512; for example,
            // 3000x2000 goes through 1, 2, 4 and 8, giving 375x250. saveBitmapAsIcon then scales
            // any remainder.
            while ((bounds.outWidth / inSampleSize) > 512 || (bounds.outHeight / inSampleSize) > 512) {
                inSampleSize <<= 1;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = inSampleSize;
            decode.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), decode);
        } else {
            bitmap = null;
        }
        if (bitmap == null) return null;
        return saveBitmapAsIcon(context, bitmap);
    }

    public static Uri getIconUri(Context context, String savedPath) {
        File file = getIconFileByName(context, savedPath);
        if (file == null) return null;
        Uri build = new Uri.Builder()
                .scheme("content")
                .authority("com.galnevia.stationicons")
                .appendPath("icons")
                .appendPath(file.getName())
                .build();
        return build;
    }


    public static Bitmap scaleBitmapToFit(Bitmap src, int maxPx) {
        // Returns src itself when it already fits, so callers compare identity before recycling.
        if (src.getWidth() <= maxPx && src.getHeight() <= maxPx) return src;
        // The longer side becomes maxPx and the other keeps the aspect ratio. For example,
        // 1024x768 at 512 gives 512x384, and a 5000x2 strip gives 512x1 because Math.max keeps
        // each side at least 1.
        float scale = (float) maxPx / Math.max(src.getWidth(), src.getHeight());
        int w = Math.max(1, (int) (src.getWidth() * scale));
        int h = Math.max(1, (int) (src.getHeight() * scale));
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(src, w, h, true);
        return scaledBitmap;
    }

    public static File getIconFileByName(Context context, String savedPath) {
        if (savedPath != null && b94.L(savedPath, "/", false)) {
            File intendedParentDir;
            File canonicalFile;
            try {
                // If the icon folder can't be canonicalized, no path is accepted.
                intendedParentDir = new File(context.getFilesDir(), "station_icons").getCanonicalFile();
            } catch (IOException ignored) {
                intendedParentDir = null;
            }
            if (intendedParentDir != null) {
                try {
                    // Canonicalizing resolves .. segments and symbolic links, so the parent check
                    // below compares real locations.
                    canonicalFile = new File(savedPath).getCanonicalFile();
                } catch (IOException e) {
                    return null;
                }
                // Only files stored directly in the icon directory under a generated name are accepted.
                if (canonicalFile.isFile() && ku1.l(canonicalFile.getParentFile(), intendedParentDir)) {
                    String fileName = canonicalFile.getName();
                    if (UUID_JPG_PATTERN.d(fileName)) return canonicalFile;
                }
            }
        }
        return null;
    }

    public static File getIconFileFromUri(Context context, Uri uri) {
        // Accepts only URIs with the station-icons authority, exactly two path segments with icons
        // first, and a UUID .jpg name. It then checks again, after canonicalizing, that the file
        // is a regular file directly inside the icon folder.
        if (!ku1.l(uri.getAuthority(), "com.galnevia.stationicons")) return null;
        List<String> segments = uri.getPathSegments();
        if (segments.size() != 2 || !ku1.l(segments.get(0), "icons")) return null;
        String filename = segments.get(1);
        if (!UUID_JPG_PATTERN.d(filename)) return null;
        File canonicalDir = null;
        try {
            canonicalDir = new File(context.getFilesDir(), "station_icons").getCanonicalFile();
        } catch (IOException ignored) {
        }
        if (canonicalDir == null) return null;
        File file;
        try {
            file = new File(canonicalDir, filename).getCanonicalFile();
        } catch (IOException e) {
            return null;
        }
        if (!ku1.l(file.getParentFile(), canonicalDir) || !file.isFile()) return null;
        return file;
    }

    public static byte[] getIconBytes(Context context, String savedPath) {
        File file = getIconFileByName(context, savedPath);
        if (file == null) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        // A stored icon of at most 256x256 is handed to p45.S as it is, without re-encoding.
        if (bounds.outWidth <= 256 && bounds.outHeight <= 256) return p45.S(file);
        int inSampleSize = 1;
        while ((bounds.outWidth / inSampleSize) > 256 || (bounds.outHeight / inSampleSize) > 256) inSampleSize <<= 1;
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), decode);
        if (bitmap == null) return null;
        Bitmap scaled = scaleBitmapToFit(bitmap, 256);
        byte[] jpeg;
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // If compress reports failure, the method returns null; both bitmaps are recycled
            // either way.
            jpeg = scaled.compress(Bitmap.CompressFormat.JPEG, 80, out) ? out.toByteArray() : null;
        } catch (IOException e) {
            throw sneakyThrow(e);
        } finally {
            if (scaled != bitmap) scaled.recycle();
            bitmap.recycle();
        }
        return jpeg;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as an unchecked type, so throw sneakyThrow(e) compiles; the
        // method never returns normally.
        throw (T) thrown;
    }
}
