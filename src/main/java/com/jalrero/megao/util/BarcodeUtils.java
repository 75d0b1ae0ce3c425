package com.jalrero.megao.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.c.d.a_2;
import b.c.d.c_2;
import b.c.d.e_2;
import b.c.d.g_2;
import b.c.d.j_2;
import b.c.d.k_2;
import b.c.d.l;
import b.c.d.o;
import b.c.d.r;
import b.c.d.w;
import b.c.d.f0.c.f_2;
import b.c.d.z.b_2;
import b.c.d.z.h_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 条码、二维码 生成/解析 工具类
 */
public final class BarcodeUtils {

    /**
     * Default bounds for subsampling when decoding barcode images from files.
     */
    public static final int DEFAULT_WIDTH = 480;
    public static final int DEFAULT_HEIGHT = 640;

    private BarcodeUtils() {
        // Throwing here stops instantiation even through reflection.
        throw new AssertionError();
    }

    @Nullable
    public static r decodeBitmap(Bitmap bitmap) {
        return decodeSource(toLuminanceSource(bitmap), com.king.zxing.m.a);
    }

    @Nullable
    public static r decodeBitmapWithHints(Bitmap bitmap, Map<e_2, Object> hints) {
        return decodeSource(toLuminanceSource(bitmap), hints);
    }

    /**
     * Fallback attempts run in order and only while no result has been found. The last one runs
     * only when source.h() is true. A null source yields null.
     */
    @Nullable
    public static r decodeSource(j_2 source, Map<e_2, Object> hints) {
        r result = null;
        k_2 multiFormatReader = new k_2();
        try {
            multiFormatReader.e(hints);
            if (source != null) {
                result = decodeWithReader(multiFormatReader, source);
                if (result == null) {
                    result = decodeWithReader(multiFormatReader, source.f());
                }
                if (result == null && source.h()) {
                    result = decodeWithReader(multiFormatReader, source.i());
                }
            }
        } catch (Exception e) {
            com.king.zxing.s.b_2.z(e.getMessage());
        } finally {
            // Runs on success and on exception, so the reader is always reset before it is
            // discarded.
            multiFormatReader.reset();
        }
        return result;
    }

    @Nullable
    public static r decodeFileWithSize(String filePath, int width, int height, Map<e_2, Object> hints) {
        Bitmap bitmap = decodeSampled(filePath, width, height);
        return decodeBitmapWithHints(bitmap, hints);
    }

    @Nullable
    public static r decodeFileWithHints(String filePath, Map<e_2, Object> hints) {
        return decodeFileWithSize(filePath, DEFAULT_WIDTH, DEFAULT_HEIGHT, hints);
    }

    @Nullable
    public static String decodeBitmapTextDefault(Bitmap bitmap) {
        return decodeBitmapTextWithHints(bitmap, com.king.zxing.m.c);
    }

    @Nullable
    public static String decodeFileTextDefaultHints(String filePath) {
        r result = decodeFileResult(filePath);
        return result != null ? result.g() : null;
    }

    @Nullable
    public static r decodeFileResult(String filePath) {
        return decodeFileResultSized(filePath, DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }

    @Nullable
    public static r decodeFileResultSized(String filePath, int width, int height) {
        return decodeFileWithSize(filePath, width, height, com.king.zxing.m.c);
    }


    /**
     * 在二维码下绘制文字
     */
    private static Bitmap drawTextBelow(Bitmap original, String text, int initTextSize, @ColorInt int textColor, int padding) {
        if (original == null) return null;
        if (TextUtils.isEmpty(text)) return original;
        int width = original.getWidth();
        int height = original.getHeight();
        Bitmap bitmap = null;
        if (width > 0 && height > 0) {
            int textSize = initTextSize;
            int textHeight = height + textSize + padding * 2;
            try {
                bitmap = Bitmap.createBitmap(width, textHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(original, 0, 0, null);
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(textSize);
                textPaint.setColor(textColor);
                textPaint.setTextAlign(Paint.Align.CENTER);
                // The baseline sits padding below the image plus half the text size, centred
                // horizontally.
                canvas.drawText(text, width / 2, height + textSize / 2 + padding, textPaint);
                canvas.save();
                canvas.restore();
            } catch (Exception e) {
                com.king.zxing.s.b_2.z(e.getMessage());
                bitmap = null;
            }
            return bitmap;
        }
        return null;
    }

    /**
     * 二维码绘制logo
     */
    private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logoBitmap, @FloatRange(from = 0.0, to = 1.0) float ratio) {
        if (qrBitmap == null) return null;
        if (logoBitmap == null) return qrBitmap;
        int bitmapWidth = qrBitmap.getWidth();
        int bitmapHeight = qrBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        Bitmap bitmap = null;
        if (bitmapWidth != 0 && bitmapHeight != 0) {
            if (logoWidth != 0 && logoHeight != 0) {
                // The logo width becomes ratio times the code width. With a 400 px code, ratio 0.2
                // and a 100 px logo, the factor is 0.8, so the logo is drawn 80 px wide.
                float scaleFactor = bitmapWidth * ratio / logoWidth;
                try {
                    bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawBitmap(qrBitmap, 0, 0, null);
                    // Scaling about the centre keeps the centred logo centred after it is resized.
                    canvas.scale(scaleFactor, scaleFactor, bitmapWidth / 2, bitmapHeight / 2);
                    canvas.drawBitmap(logoBitmap, (bitmapWidth - logoWidth) / 2, (bitmapHeight - logoHeight) / 2, null);
                    canvas.save();
                    canvas.restore();
                } catch (Exception e) {
                    com.king.zxing.s.b_2.z(e.getMessage());
                    bitmap = null;
                }
            } else {
                bitmap = qrBitmap;
            }
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Sample size is the larger integer ratio of the image to the requested bounds. For example,
     * 1920x2560 into 480x640 gives 4. Non-positive bounds decode the file at full size.
     */
    private static Bitmap decodeSampled(String filePath, int width, int height) {
        if (width > 0 && height > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int xSimple = 1;
            float xWidth;
            if ((xWidth = options.outWidth) > (float) width) {
                xSimple = (int) (xWidth / width);
            }
            float xHeight;
            int ySimple = 1;
            if ((xHeight = options.outHeight) > (float) height) {
                ySimple = (int) (xHeight / height);
            }
            int simple = Math.max(xSimple, ySimple);
            options.inSampleSize = simple > 0 ? simple : 1;
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(filePath, options);
        } else {
            return BitmapFactory.decodeFile(filePath);
        }
    }


    public static Bitmap encodeCode128(String contents, int desiredWidth, int desiredHeight) {
        return encodeWithHints(contents, a_2.CODE_128, desiredWidth, desiredHeight, null);
    }

    public static Bitmap encodeCode128WithText(String contents, int desiredWidth, int desiredHeight, boolean showText) {
        return encodeBarcode(contents, a_2.CODE_128, desiredWidth, desiredHeight, null, showText, 40, Color.BLACK);
    }

    public static Bitmap encodeCode128Colored(String contents, int desiredWidth, int desiredHeight, boolean showText, @ColorInt int codeColor) {
        return encodeBarcode(contents, a_2.CODE_128, desiredWidth, desiredHeight, null, showText, 40, codeColor);
    }

    public static Bitmap encodeWithFormat(String contents, a_2 format, int desiredWidth, int desiredHeight) {
        return encodeWithHints(contents, format, desiredWidth, desiredHeight, null);
    }

    public static Bitmap encodeWithHints(String contents, a_2 format, int desiredWidth, int desiredHeight, Map<g_2, ?> hints) {
        return encodeBarcode(contents, format, desiredWidth, desiredHeight, hints, false, 40, Color.BLACK);
    }

    public static Bitmap encodeWithHintsText(String contents, a_2 format, int desiredWidth, int desiredHeight, Map<g_2, ?> hints, boolean showText) {
        return encodeBarcode(contents, format, desiredWidth, desiredHeight, hints, showText, 40, Color.BLACK);
    }

    public static Bitmap encodeWithHintsColored(String contents, a_2 format, int desiredWidth, int desiredHeight, Map<g_2, ?> hints, boolean showText, @ColorInt int codeColor) {
        return encodeBarcode(contents, format, desiredWidth, desiredHeight, hints, showText, 40, codeColor);
    }


    /**
     * 生成条码
     * <p>
     * 支持自定义配置项：
     * 1. 条码宽高
     * 2. 是否显示值
     * 3. 值字体大小
     * 4. 值颜色
     * 5. 绘制的Hints
     *
     * @param contents  条码值
     * @param format    条码类型
     * @param widthPix  宽
     * @param heightPix 高
     * @param showText  是否显示内容
     * @param textSize  内容字体大小
     * @param codeColor 条码及内容颜色
     * @param hints     绘制的Hints
     */
    @SuppressWarnings("ConstantConditions")
    public static Bitmap encodeBarcode(String contents, a_2 format, int widthPix, int heightPix, Map<g_2, ?> hints, boolean showText, int textSize, @ColorInt int codeColor) {
        // Empty or null contents return null before any encoding.
        if (TextUtils.isEmpty(contents)) return null;
        l writer = new l();
        try {
            b_2 matrix = writer.b(contents, format, widthPix, heightPix, hints);
            int width = matrix.m();
            int height = matrix.h();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Unset modules are 0, which is fully transparent, unlike the white background
                    // used for QR codes.
                    pixels[offset + x] = matrix.e(x, y) ? codeColor : 0;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // Text padding is half the text size, so a size of 40 adds 80 px of height.
            if (showText) return drawTextBelow(bitmap, contents, textSize, codeColor, textSize / 2);
            return bitmap;
        } catch (w e) {
            com.king.zxing.s.b_2.z(e.getMessage());
        }
        return null;
    }

    /**
     * 生成条码
     * <p/>
     * 支持自定义配置项：
     * 1. 条码宽高
     * 2. 是否显示值
     * 3. 值颜色
     *
     * @param contents  条码值
     * @param format    条码类型
     * @param widthPix  宽
     * @param heightPix 高
     * @param showText  是否显示内容
     * @param codeColor 条码及内容颜色
     */
    public static Bitmap encodeBarcodeColored(String contents, a_2 format, int widthPix, int heightPix, boolean showText, @ColorInt int codeColor) {
        return encodeBarcode(contents, format, widthPix, heightPix, null, showText, 40, codeColor);
    }

    // -------------------------------------------------------------------------------二维码
    public static Bitmap encodeQrCode(String contents, int heightPix) {
        return encodeQrCodeWithLogo(contents, heightPix, null);
    }

    public static Bitmap encodeQrCodeColored(String contents, int heightPix, @ColorInt int codeColor) {
        return encodeQrCodeWithLogoColored(contents, heightPix, null, codeColor);
    }

    public static Bitmap encodeQrCodeWithLogo(String contents, int heightPix, Bitmap logoBitmap) {
        return encodeQrCodeWithLogoColored(contents, heightPix, logoBitmap, Color.BLACK);
    }

    public static Bitmap encodeQrCodeHinted(String contents, int heightPix, Bitmap logoBitmap, @FloatRange(from = 0.0, to = 1.0) float ratio) {
        Map<g_2, Object> hints = new HashMap<>();
        // Error correction and margin are fixed here, so callers of this overload cannot change
        // them.
        hints.put(g_2.CHARACTER_SET, "utf-8");//设置条码图片字符集编码格式，解决中文乱码问题
        hints.put(g_2.ERROR_CORRECTION, f_2.H);//设置二维码容错率
        hints.put(g_2.MARGIN, 1);//设置边距
        return encodeQrCodeWithHints(contents, heightPix, logoBitmap, ratio, hints);
    }

    public static Bitmap encodeQrCodeHintedColored(String contents, int heightPix, Bitmap logoBitmap, @FloatRange(from = 0.0, to = 1.0) float ratio, int codeColor) {
        Map<g_2, Object> hints = new HashMap<>();
        hints.put(g_2.CHARACTER_SET, "utf-8");//设置条码图片字符集编码格式，解决中文乱码问题
        hints.put(g_2.ERROR_CORRECTION, f_2.H);//设置二维码容错率
        hints.put(g_2.MARGIN, 1);//设置边距
        return encodeQrCodeBitmap(contents, heightPix, logoBitmap, ratio, hints, codeColor);
    }

    public static Bitmap encodeQrCodeWithHints(String contents, int heightPix, Bitmap logoBitmap, @FloatRange(from = 0.0, to = 1.0) float ratio, Map<g_2, ?> hints) {
        return encodeQrCodeBitmap(contents, heightPix, logoBitmap, ratio, hints, Color.BLACK);
    }

    /**
     * 生成二维码
     * <p>
     * 支持自定义配置项：
     * 1. LOGO
     * 2. LOGO采用相对值，'0'为不可见，'1'为占满整个二维码
     * 3. 绘制的Hints
     * 4. 二维码颜色
     *
     * @param contents  二维码值
     * @param heightPix 宽高（像素px）
     * @param logoBitmap LOGO
     * @param ratio     LOGO相对原二维码采用相对值，0为不可见，1为占满整个二维码
     * @param hints     绘制的Hints
     * @param codeColor 二维码颜色
     */
    public static Bitmap encodeQrCodeBitmap(String contents, int heightPix, Bitmap logoBitmap, @FloatRange(from = 0.0, to = 1.0) float ratio, Map<g_2, ?> hints, int codeColor) {
        try {
            b.c.d.f0.b_2 writer = new b.c.d.f0.b_2();
            b_2 matrix = writer.b(contents, a_2.QR_CODE, heightPix, heightPix, hints);
            //二维码图片数组
            int[] pixels = new int[heightPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < heightPix; x++) {
                    //将要生成的二维码图片的像素，按行把数据取出来放到一个数组里面来
                    if (matrix.e(x, y)) {
                        pixels[y * heightPix + x] = codeColor;
                    } else {
                        pixels[y * heightPix + x] = Color.WHITE;
                    }
                }
            }
            //生成二维码图片
            Bitmap bitmap = Bitmap.createBitmap(heightPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, heightPix, 0, 0, heightPix, heightPix);
            // The logo is drawn only when one is given; otherwise the plain code is returned.
            if (logoBitmap != null) bitmap = overlayLogo(bitmap, logoBitmap, ratio);
            return bitmap;
        } catch (Exception e) {
            com.king.zxing.s.b_2.z(e.getMessage());
        }
        return null;
    }

    public static Bitmap encodeQrCodeWithLogoColored(String contents, int heightPix, Bitmap logoBitmap, int codeColor) {
        // By default the logo takes up 0.2 of the code width.
        return encodeQrCodeHintedColored(contents, heightPix, logoBitmap, 0.2f, codeColor);
    }


    // -------------------------------------------------------------------------------解码图片
    @Nullable
    private static r decodeWithReader(k_2 reader, j_2 source) {
        r result = null;

        try {
            result = reader.d(new c_2(new b.c.d.z.j_2(source)));
        } catch (Exception ignored) {
        }

        if (result == null) {
            try {
                result = reader.d(new c_2(new h_2(source)));
            } catch (Exception ignored) {
            }
        }

        return result;
    }


    /**
     * The bitmap must be non-null. All width * height pixels are copied into a new array.
     */
    @NonNull
    private static o toLuminanceSource(@NonNull Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new o(width, height, pixels);
    }

    @Nullable
    public static String decodeBitmapText(Bitmap bitmap) {
        return decodeBitmapTextWithHints(bitmap, com.king.zxing.m.a);
    }

    @Nullable
    public static String decodeBitmapTextWithHints(Bitmap bitmap, Map<e_2, Object> hints) {
        r result = decodeBitmapWithHints(bitmap, hints);
        return result != null ? result.g() : null;
    }


    @Nullable
    public static String decodeFileText(String filePath) {
        return decodeFileTextWithHints(filePath, com.king.zxing.m.a);
    }

    @Nullable
    public static String decodeFileTextWithHints(String filePath, Map<e_2, Object> hints) {
        r result = decodeFileWithHints(filePath, hints);
        return result != null ? result.g() : null;
    }


}
