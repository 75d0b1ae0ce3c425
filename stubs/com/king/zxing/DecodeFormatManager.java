// Stand-in for ZXingLite (com.king.zxing), which no registry serves; built on the served ZXing core. Written from
// the callers.
package com.king.zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Ready-made ZXing decode hints: which barcode formats to look for, trying hard, reading UTF-8. */
public final class DecodeFormatManager {
    private static final List<BarcodeFormat> ONE_DIMENSIONAL = Arrays.asList(BarcodeFormat.CODABAR, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.ITF,
            BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.UPC_EAN_EXTENSION);
    private static final List<BarcodeFormat> TWO_DIMENSIONAL = Arrays.asList(BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.MAXICODE, BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE);

    /** All formats. */
    public static final Map<DecodeHintType, Object> ALL_HINTS = hints(all());
    /** Code 128 only. */
    public static final Map<DecodeHintType, Object> CODE_128_HINTS = hints(Collections.singletonList(BarcodeFormat.CODE_128));
    /** QR codes only. */
    public static final Map<DecodeHintType, Object> QR_CODE_HINTS = hints(Collections.singletonList(BarcodeFormat.QR_CODE));
    /** The one-dimensional formats. */
    public static final Map<DecodeHintType, Object> ONE_DIMENSIONAL_HINTS = hints(ONE_DIMENSIONAL);
    /** The two-dimensional formats. */
    public static final Map<DecodeHintType, Object> TWO_DIMENSIONAL_HINTS = hints(TWO_DIMENSIONAL);
    /** QR codes and the common product and logistics codes. */
    public static final Map<DecodeHintType, Object> DEFAULT_HINTS = hints(Arrays.asList(BarcodeFormat.QR_CODE,
            BarcodeFormat.UPC_A, BarcodeFormat.EAN_13, BarcodeFormat.CODE_128));

    private DecodeFormatManager() {
    }

    private static List<BarcodeFormat> all() {
        List<BarcodeFormat> formats = new ArrayList<>(ONE_DIMENSIONAL);
        formats.addAll(TWO_DIMENSIONAL);
        return formats;
    }

    private static Map<DecodeHintType, Object> hints(List<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return Collections.unmodifiableMap(hints);
    }
}
