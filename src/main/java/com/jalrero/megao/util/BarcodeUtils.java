/*
 * Generates barcode and QR code bitmaps with ZXing and decodes codes from bitmaps or image files.
 * For decoding, a bitmap becomes an RGBLuminanceSource. decodeSource then tries the plain source,
 * the inverted source and, where supported, the rotated source, and decodeWithReader tries a
 * global-histogram binarizer and then a hybrid binarizer on each, stopping at the first hit. File
 * decoding first downsamples the image toward a target size, which is 480x640 unless one is given.
 * Encoding turns a BitMatrix into ARGB pixels of one colour, then can draw the contents as text
 * below a barcode or a scaled logo over the centre of a QR code.
 */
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

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 条码、二维码 生成/解析 工具类
 */
public final class BarcodeUtils {

    /**
     * Default target size for downsampling image files before decoding; decodeSampled only shrinks
     * images larger than this and never enlarges them.
     */
    public static final int DEFAULT_WIDTH = 480;
    public static final int DEFAULT_HEIGHT = 640;

    private BarcodeUtils() {
        // Thrown even if the private constructor is reached by reflection, so the class is used
        // only through its static methods.
        throw new AssertionError();
    }

    @Nullable
    public static Result decodeBitmap(Bitmap bitmap) {
        // The bitmap must be non-null, because toLuminanceSource reads its size before
        // decodeSource's try block.
        return decodeSource(toLuminanceSource(bitmap), DecodeFormatManager.ALL_HINTS);
    }

    @Nullable
    public static Result decodeBitmapWithHints(Bitmap bitmap, Map<DecodeHintType, Object> hints) {
        return decodeSource(toLuminanceSource(bitmap), hints);
    }

    /**
     * Fallback attempts run in order and only while no result has been found. The last one runs
     * only when source.isRotateSupported() is true. A null source yields null.
     */
    @Nullable
    public static Result decodeSource(LuminanceSource source, Map<DecodeHintType, Object> hints) {
        Result result = null;
        // A fresh reader on each call, so hints set here do not carry over into other decodes.
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        try {
            // The same hints serve every decode attempt below, including the format list the
            // reader will try.
            multiFormatReader.setHints(hints);
            if (source != null) {
                result = decodeWithReader(multiFormatReader, source);
                if (result == null) {
                    // invert() swaps light and dark, which lets codes printed light-on-dark be
                    // found.
                    result = decodeWithReader(multiFormatReader, source.invert());
                }
                if (result == null && source.isRotateSupported()) {
                    // Because each source gets two binarizers, this makes at most six decode
                    // attempts; a code found only on the rotated source with the hybrid binarizer
                    // is reached on the sixth.
                    result = decodeWithReader(multiFormatReader, source.rotateCounterClockwise());
                }
            }
        } catch (Exception e) {
            // Exceptions here are logged and the method returns whatever result it already had;
            // misses inside decodeWithReader are swallowed there and do not reach this catch.
            LogUtils.w(e.getMessage());
        } finally {
            // Resets the reader's internal state whether or not decoding succeeded.
            multiFormatReader.reset();
        }
        return result;
    }

    @Nullable
    public static Result decodeFileWithSize(String filePath, int width, int height, Map<DecodeHintType, Object> hints) {
        // Yields null when the file is missing or is not a decodable image, because BitmapFactory
        // then returns no bitmap.
        Bitmap bitmap = decodeSampled(filePath, width, height);
        if (bitmap == null) return null;
        return decodeBitmapWithHints(bitmap, hints);
    }

    @Nullable
    public static Result decodeFileWithHints(String filePath, Map<DecodeHintType, Object> hints) {
        return decodeFileWithSize(filePath, DEFAULT_WIDTH, DEFAULT_HEIGHT, hints);
    }

    @Nullable
    public static String decodeBitmapTextDefault(Bitmap bitmap) {
        // Passes DecodeFormatManager.DEFAULT_HINTS, unlike decodeBitmapText, which passes
        // ALL_HINTS.
        return decodeBitmapTextWithHints(bitmap, DecodeFormatManager.DEFAULT_HINTS);
    }

    @Nullable
    public static String decodeFileTextDefaultHints(String filePath) {
        // Goes through decodeFileResult, so the image is sampled toward 480x640 and decoded with
        // DEFAULT_HINTS.
        Result result = decodeFileResult(filePath);
        return result != null ? result.getText() : null;
    }

    @Nullable
    public static Result decodeFileResult(String filePath) {
        return decodeFileResultSized(filePath, DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }

    @Nullable
    public static Result decodeFileResultSized(String filePath, int width, int height) {
        return decodeFileWithSize(filePath, width, height, DecodeFormatManager.DEFAULT_HINTS);
    }


    /**
     * 在二维码下绘制文字
     */
    private static Bitmap drawTextBelow(Bitmap original, String text, int initTextSize, @ColorInt int textColor, int padding) {
        if (original == null) return null;
        // Empty or null text returns the input bitmap itself, not a copy.
        if (TextUtils.isEmpty(text)) return original;
        int width = original.getWidth();
        int height = original.getHeight();
        Bitmap bitmap = null;
        if (width > 0 && height > 0) {
            int textSize = initTextSize;
            // The new bitmap is the barcode height plus one text size plus padding above and
            // below; with encodeBarcode's text size 40 and padding 20, a 100 px tall barcode
            // becomes 180 px.
            int textHeight = height + textSize + padding * 2;
            try {
                // A new ARGB_8888 bitmap starts fully transparent, so only the barcode and the
                // text are opaque.
                bitmap = Bitmap.createBitmap(width, textHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(original, 0, 0, null);
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(textSize);
                textPaint.setColor(textColor);
                textPaint.setTextAlign(Paint.Align.CENTER);
                // The text is centred on x = width / 2, and its baseline sits at height + textSize
                // / 2 + padding, which is 140 in the 100 px example.
                canvas.drawText(text, width / 2, height + textSize / 2 + padding, textPaint);
                canvas.save();
                canvas.restore();
            } catch (Exception e) {
                LogUtils.w(e.getMessage());
                // Any allocation or drawing failure returns null rather than the barcode without
                // its text.
                bitmap = null;
            }
            return bitmap;
        }
        // Zero-width or zero-height input yields null.
        return null;
    }

    /**
     * 二维码绘制logo
     */
    private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logoBitmap, @FloatRange(from = 0.0, to = 1.0) float ratio) {
        if (qrBitmap == null) return null;
        // Without a logo, the QR bitmap is returned as it is.
        if (logoBitmap == null) return qrBitmap;
        int bitmapWidth = qrBitmap.getWidth();
        int bitmapHeight = qrBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        Bitmap bitmap = null;
        if (bitmapWidth != 0 && bitmapHeight != 0) {
            if (logoWidth != 0 && logoHeight != 0) {
                // This scale makes the logo ratio of the QR width: a 400 px code, ratio 0.2 and a
                // 100 px wide logo give 400 * 0.2 / 100 = 0.8, an 80 px logo, and the height
                // scales by the same factor so the logo keeps its aspect ratio.
                float scaleFactor = bitmapWidth * ratio / logoWidth;
                try {
                    bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawBitmap(qrBitmap, 0, 0, null);
                    // Scaling around the bitmap centre keeps the centre fixed, so the logo drawn
                    // at the centred, unscaled position below stays centred after scaling.
                    canvas.scale(scaleFactor, scaleFactor, bitmapWidth / 2, bitmapHeight / 2);
                    canvas.drawBitmap(logoBitmap, (bitmapWidth - logoWidth) / 2, (bitmapHeight - logoHeight) / 2, null);
                    canvas.save();
                    canvas.restore();
                } catch (Exception e) {
                    LogUtils.w(e.getMessage());
                    bitmap = null;
                }
            } else {
                // A logo with zero width or height cannot be scaled, so the QR code is returned
                // without it.
                bitmap = qrBitmap;
            }
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    private static Bitmap decodeSampled(String filePath, int width, int height) {
        // A non-positive width or height skips sampling and decodes the file at full size.
        if (width > 0 && height > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call fills in only outWidth and outHeight and
            // allocates no pixels.
            BitmapFactory.decodeFile(filePath, options);
            int xSimple = 1;
            float xWidth;
            if ((xWidth = options.outWidth) > (float) width) {
                // Integer truncation of the ratio: a 1920x1080 image with a 480x640 target gives 4
                // here and 1 for the height (1080 / 640 truncates to 1), so the sample size is 4
                // and the decoded bitmap is 480x270.
                xSimple = (int) (xWidth / width);
            }
            float xHeight;
            int ySimple = 1;
            if ((xHeight = options.outHeight) > (float) height) {
                ySimple = (int) (xHeight / height);
            }
            int simple = Math.max(xSimple, ySimple);
            // BitmapFactory rounds sample sizes down to a power of two, so a computed 3 acts like
            // 2.
            options.inSampleSize = simple > 0 ? simple : 1;
            // Must be cleared before the second decode, otherwise decodeFile would again return
            // only the bounds and no bitmap.
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(filePath, options);
        } else {
            return BitmapFactory.decodeFile(filePath);
        }
    }


    public static Bitmap encodeCode128(String contents, int desiredWidth, int desiredHeight) {
        return encodeWithHints(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight, null);
    }

    /**
     * Like every overload here, passes a text size of 40, so any drawn text sits in an 80 px band
     * below the bars.
     */
    public static Bitmap encodeCode128WithText(String contents, int desiredWidth, int desiredHeight, boolean showText) {
        return encodeBarcode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight, null, showText, 40, Color.BLACK);
    }

    public static Bitmap encodeCode128Colored(String contents, int desiredWidth, int desiredHeight, boolean showText, @ColorInt int codeColor) {
        return encodeBarcode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight, null, showText, 40, codeColor);
    }

    public static Bitmap encodeWithFormat(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight) {
        return encodeWithHints(contents, format, desiredWidth, desiredHeight, null);
    }

    public static Bitmap encodeWithHints(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight, Map<EncodeHintType, ?> hints) {
        return encodeBarcode(contents, format, desiredWidth, desiredHeight, hints, false, 40, Color.BLACK);
    }

    public static Bitmap encodeWithHintsText(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight, Map<EncodeHintType, ?> hints, boolean showText) {
        return encodeBarcode(contents, format, desiredWidth, desiredHeight, hints, showText, 40, Color.BLACK);
    }

    public static Bitmap encodeWithHintsColored(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight, Map<EncodeHintType, ?> hints, boolean showText, @ColorInt int codeColor) {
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
    public static Bitmap encodeBarcode(String contents, BarcodeFormat format, int widthPix, int heightPix, Map<EncodeHintType, ?> hints, boolean showText, int textSize, @ColorInt int codeColor) {
        // Empty or null contents return null before any encoding.
        if (TextUtils.isEmpty(contents)) return null;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // The matrix size can differ from the requested one, so the loops below take width and
            // height from the matrix.
            BitMatrix matrix = writer.encode(contents, format, widthPix, heightPix, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set modules take codeColor; unset ones become 0, which is fully transparent
                    // in ARGB rather than white as in the QR code path.
                    pixels[offset + x] = matrix.get(x, y) ? codeColor : 0;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // The padding is half the text size, 20 px at the usual size of 40; drawTextBelow may
            // return null if drawing fails.
            if (showText) return drawTextBelow(bitmap, contents, textSize, codeColor, textSize / 2);
            return bitmap;
        } catch (WriterException e) {
            // Only WriterException is caught here, after which the method returns null.
            LogUtils.w(e.getMessage());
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
    public static Bitmap encodeBarcodeColored(String contents, BarcodeFormat format, int widthPix, int heightPix, boolean showText, @ColorInt int codeColor) {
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
        // Error correction level H lets the code still decode when the centred logo hides some of
        // its modules.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置条码图片字符集编码格式，解决中文乱码问题
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//设置二维码容错率
        hints.put(EncodeHintType.MARGIN, 1);//设置边距
        return encodeQrCodeWithHints(contents, heightPix, logoBitmap, ratio, hints);
    }

    public static Bitmap encodeQrCodeHintedColored(String contents, int heightPix, Bitmap logoBitmap, @FloatRange(from = 0.0, to = 1.0) float ratio, int codeColor) {
        // Uses the same hints as encodeQrCodeHinted but takes a colour; encodeQrCode,
        // encodeQrCodeColored and encodeQrCodeWithLogo all reach here through
        // encodeQrCodeWithLogoColored.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置条码图片字符集编码格式，解决中文乱码问题
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//设置二维码容错率
        hints.put(EncodeHintType.MARGIN, 1);//设置边距
        return encodeQrCodeBitmap(contents, heightPix, logoBitmap, ratio, hints, codeColor);
    }

    public static Bitmap encodeQrCodeWithHints(String contents, int heightPix, Bitmap logoBitmap, @FloatRange(from = 0.0, to = 1.0) float ratio, Map<EncodeHintType, ?> hints) {
        // Caller-supplied hints are used as given, so a logo here gets only the error correction
        // those hints ask for.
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
    public static Bitmap encodeQrCodeBitmap(String contents, int heightPix, Bitmap logoBitmap, @FloatRange(from = 0.0, to = 1.0) float ratio, Map<EncodeHintType, ?> hints, int codeColor) {
        try {
            QRCodeWriter writer = new QRCodeWriter();
            // QRCodeWriter returns a matrix at least heightPix square, and the loops below read
            // only its top-left heightPix by heightPix area.
            BitMatrix matrix = writer.encode(contents, BarcodeFormat.QR_CODE, heightPix, heightPix, hints);
            //二维码图片数组
            int[] pixels = new int[heightPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < heightPix; x++) {
                    //将要生成的二维码图片的像素，按行把数据取出来放到一个数组里面来
                    if (matrix.get(x, y)) {
                        // Dark modules get codeColor and light ones opaque white, so the code
                        // keeps a white background over any content.
                        pixels[y * heightPix + x] = codeColor;
                    } else {
                        pixels[y * heightPix + x] = Color.WHITE;
                    }
                }
            }
            //生成二维码图片
            Bitmap bitmap = Bitmap.createBitmap(heightPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, heightPix, 0, 0, heightPix, heightPix);
            // The logo is drawn only when one is given; overlayLogo may return null if drawing
            // fails.
            if (logoBitmap != null) bitmap = overlayLogo(bitmap, logoBitmap, ratio);
            return bitmap;
        } catch (Exception e) {
            // Any failure, such as empty contents rejected by the writer, is logged and yields
            // null.
            LogUtils.w(e.getMessage());
        }
        return null;
    }

    public static Bitmap encodeQrCodeWithLogoColored(String contents, int heightPix, Bitmap logoBitmap, int codeColor) {
        // When a logo is given, it takes 0.2 of the code's width, for example 80 px on a 400 px
        // code.
        return encodeQrCodeHintedColored(contents, heightPix, logoBitmap, 0.2f, codeColor);
    }


    // -------------------------------------------------------------------------------解码图片
    @Nullable
    private static Result decodeWithReader(MultiFormatReader reader, LuminanceSource source) {
        Result result = null;

        try {
            // GlobalHistogramBinarizer applies one threshold to the whole image; decodeWithState
            // keeps the hints set earlier instead of resetting them.
            result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        } catch (Exception ignored) {
        }

        // A miss throws, for example NotFoundException, and is swallowed above, which leaves
        // result null so that the hybrid binarizer, which thresholds local blocks, gets a try.
        if (result == null) {
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (Exception ignored) {
            }
        }

        return result;
    }


    @NonNull
    private static RGBLuminanceSource toLuminanceSource(@NonNull Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies every ARGB pixel row by row with a stride equal to the width; RGBLuminanceSource
        // then reduces them to grey levels.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new RGBLuminanceSource(width, height, pixels);
    }

    @Nullable
    public static String decodeBitmapText(Bitmap bitmap) {
        return decodeBitmapTextWithHints(bitmap, DecodeFormatManager.ALL_HINTS);
    }

    @Nullable
    public static String decodeBitmapTextWithHints(Bitmap bitmap, Map<DecodeHintType, Object> hints) {
        Result result = decodeBitmapWithHints(bitmap, hints);
        return result != null ? result.getText() : null;
    }


    @Nullable
    public static String decodeFileText(String filePath) {
        // Decodes with ALL_HINTS, and the image is still sampled toward 480x640 through
        // decodeFileWithHints.
        return decodeFileTextWithHints(filePath, DecodeFormatManager.ALL_HINTS);
    }

    @Nullable
    public static String decodeFileTextWithHints(String filePath, Map<DecodeHintType, Object> hints) {
        Result result = decodeFileWithHints(filePath, hints);
        return result != null ? result.getText() : null;
    }


}
