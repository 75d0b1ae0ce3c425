/*
 * Draws a pull-to-refresh indicator as a small state machine driven by startAnim, stopAnim and
 * restore. While loading, two dots joined by a line stretch out from the center and back along one
 * axis at a time, advancing every 50 ms through a self-reposting onDraw. After stopAnim the loop
 * keeps running until the pair collapses to the center; then an expanding, fading ring plays,
 * followed by logo text sliding left from under a rectangle painted in the background color.
 * onMeasure must run before drawing, since it sets the center, step size and mask rectangle that
 * every phase reads.
 */
package in.srain.cube.views.ptr.msrefresh;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * 刷新自定义动画View
 */
public class MSRefreshView extends View {

    private static String TAG = "MSRefreshView";

    /**
     * Phases only move forward: NORMAL to LOADING via startAnim, LOADING to LOAD_ENDING via
     * stopAnim, then END_CIRCLE_ANIM once the dots meet at the center, then END_MS_ANIM when the
     * ring finishes; only restore goes back to NORMAL.
     */
    private static final int STATUS_NORMAL = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_LOAD_ENDING = 2;
    private static final int STATUS_END_CIRCLE_ANIM = 3;
    private static final int STATUS_END_MS_ANIM = 4;
    private int status = STATUS_NORMAL;

    private static final long CIRCLE_ANIM_TILE = 400;
    private static final long MSLOGO_ANIM_TIME = 600;
    /**
     * Static, so every instance shares it, and it is recomputed from the screen density each time
     * one is constructed; at density 2 it is 8 px.
     */
    private static int LITTLE_CIRCLE_RADIU;
    private static final String msLogo = "Brandlogo.example";

    private Context mContext;

    /**
     * 控件宽度高度
     */
    private int width;
    private int height;
    /**
     * The smaller of width and height; the ring grows to half of it and the stretch limit is
     * derived from it.
     */
    private int lengh;

    /**
     * 最大距离
     */
    private int maxDistance;


    /**
     * 中心点
     */
    private int cx;
    private int cy;
    /**
     * 左圆点和右圆点坐标
     */
    private int lx;
    /**
     * Moving dot positions; transformLoading shifts them each frame, and they equal the center
     * whenever the pair is collapsed.
     */
    private int ly;
    private int rx;
    private int ry;
    //左右圆点移动的距离
    private int loadCellSize;

    /**
     * 转变状态
     * 0：沿水平方向伸缩
     * 1：沿一条对角线伸缩
     * 2：沿另一条对角线伸缩
     */
    private int typeTransform = 1;
    /**
     * True while the dots move apart; it turns false at maxDistance and true again when they meet.
     */
    private boolean isStretch = true;


    private Paint mLoadingPaint;

    //结束圆环的线宽
    private int radiuEndWidth;
    private Paint mEndCirclePaint;
    private int mEndCircleRadius = 0;
    /**
     * Ring opacity: 255 when the ring starts, falling to 0 as its size reaches lengh / 2.
     */
    private int alpha = 255;
    //logo
    private Paint mLogoPaint;
    Rect logoMeasureRect;
    /**
     * Left x of the logo text; it starts at the mask's left edge, so the text is hidden behind
     * rightShadeRect.
     */
    private int logoLeft;
    private Rect rightShadeRect;
    /**
     * Takes the background color only if the background is a ColorDrawable at construction time;
     * otherwise it is transparent and masks nothing.
     */
    private Paint shadePaint;

    public MSRefreshView(Context context) {
        this(context, null);
    }

    public MSRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MSRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // initSize must run before init, because the paint stroke widths are read from
        // LITTLE_CIRCLE_RADIU.
        initSize();
        init();
    }


    /**
     * 初始化一些长度
     */
    private void initSize() {
        LITTLE_CIRCLE_RADIU = dp2px(mContext, 4);
        radiuEndWidth = dp2px(mContext, 2);
    }

    /**
     * 初始化画笔
     */
    private void init() {
        mLoadingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLoadingPaint.setColor(Color.parseColor("#000000"));
        mLoadingPaint.setStrokeWidth(LITTLE_CIRCLE_RADIU / 2);

        mEndCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEndCirclePaint.setStrokeCap(Paint.Cap.BUTT);
        mEndCirclePaint.setStrokeWidth(LITTLE_CIRCLE_RADIU);
        mEndCirclePaint.setStyle(Paint.Style.STROKE);
        mEndCirclePaint.setAlpha(alpha);

        mLogoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLogoPaint.setTextSize(30);
        mLogoPaint.setColor(Color.parseColor("#000000"));
        logoMeasureRect = new Rect();
        logoMeasureRect = new Rect();
        mLogoPaint.getTextBounds(msLogo, 0, msLogo.length(), logoMeasureRect);

        rightShadeRect = new Rect();
        shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Drawable bgDrawable = getBackground();
        if (bgDrawable instanceof ColorDrawable) {
            int color = ((ColorDrawable) bgDrawable).getColor();
            shadePaint.setColor(color);
        } else {
            shadePaint.setColor(Color.TRANSPARENT);
        }
    }

    /**
     * 开始动画
     */
    public void startAnim() {
        // Ignored unless resting, so calls during loading or after the logo do nothing until
        // restore is called.
        if (status != STATUS_NORMAL) return;
        status = STATUS_LOADING;
        // This redraw starts the loop: each onDraw in a loading status calls transformLoading,
        // which schedules the next frame.
        postInvalidate();
    }

    /**
     * 停止动画
     */
    public void stopAnim() {
        if (status != STATUS_LOADING) return;
        // No redraw is needed; the running frame loop acts on this status only when the dots next
        // collapse to the center.
        status = STATUS_LOAD_ENDING;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        lengh = Math.min(width, height);
        // Subtracts four dot radii from lengh; for example, width 300, height 200 and radius 8
        // give lengh 200, maxDistance 168 and loadCellSize 28.
        maxDistance = lengh - 2 * LITTLE_CIRCLE_RADIU - 2 * LITTLE_CIRCLE_RADIU;
        //中心点坐标
        cx = width / 2;
        cy = height / 2;
        //左边圆圆点、右边圆圆点坐标
        lx = cx;
        ly = cy;
        rx = cx;
        ry = cy;

        loadCellSize = maxDistance / 6;

        //阴影部分矩形
        rightShadeRect.left = width / 2 + logoMeasureRect.width() / 2 + 5;
        rightShadeRect.top = 0;
        rightShadeRect.right = width;
        rightShadeRect.bottom = height;
        logoLeft = rightShadeRect.left;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (status) {
            case STATUS_NORMAL:
                canvas.drawCircle(cx, cy, LITTLE_CIRCLE_RADIU, mLoadingPaint);
                break;
            case STATUS_LOADING:
            case STATUS_LOAD_ENDING:
                canvas.drawCircle(lx, ly, LITTLE_CIRCLE_RADIU, mLoadingPaint);
                canvas.drawCircle(rx, ry, LITTLE_CIRCLE_RADIU, mLoadingPaint);
                canvas.drawLine((float) lx, (float) ly, (float) rx, (float) ry, mLoadingPaint);
                // The current frame is drawn first; transformLoading then moves the dots for the
                // next frame and schedules it.
                transformLoading();
                break;
            case STATUS_END_CIRCLE_ANIM:
                // Stroke width and alpha are reapplied every frame because the ring animator keeps
                // changing them.
                mEndCirclePaint.setStrokeWidth(radiuEndWidth);
                mEndCirclePaint.setAlpha(alpha);
                //圆
                canvas.drawCircle(cx, cy, mEndCircleRadius, mEndCirclePaint);
                break;
            case STATUS_END_MS_ANIM:
                //透光的地方显示logo
                canvas.drawText(msLogo, logoLeft, (height + logoMeasureRect.height()) / 2, mLogoPaint);
                //实际是在画阴影,遮住logo和部分圆点
                canvas.drawRect(rightShadeRect, shadePaint);
                break;
        }
    }

    /**
     * 开始转变
     */
    private void transformLoading() {
        // Negative while shrinking, so the same additions bring the dots back toward the center.
        int distance = isStretch ? loadCellSize : 0 - loadCellSize;
        switch (typeTransform) {
            case 0:
                lx -= distance;
                rx += distance;
                // lx returns to cx only when the pair collapses, so the axis changes after each
                // full out-and-back stroke: first diagonal, second diagonal, horizontal, and round
                // again.
                if (lx >= cx) typeTransform = (typeTransform + 1) % 3;
                break;
            case 1:
                // Diagonal steps are scaled by 0.7; the compound assignment truncates, so 28
                // becomes 19 and -28 becomes -19, keeping stretch and shrink steps equal so the
                // dots land exactly on the center.
                distance *= 0.7;
                lx -= distance;
                ly += distance;
                rx += distance;
                ry -= distance;
                if (lx >= cx) typeTransform = (typeTransform + 1) % 3;
                break;
            case 2:
                distance *= 0.7;
                lx -= distance;
                ly -= distance;
                rx += distance;
                ry += distance;
                if (lx >= cx) typeTransform = (typeTransform + 1) % 3;
                break;
        }
        // Compares squared lengths to avoid a square root; with steps of 19, after four frames the
        // pair is 152 apart on each axis, 46208 >= 28224, so it turns back and needs four more
        // frames to collapse.
        int linerDistance = (int) (Math.pow(rx - lx, 2) + Math.pow(ry - ly, 2));
        if (linerDistance >= Math.pow(maxDistance, 2)) {
            isStretch = false;
        }
        // The pair has collapsed; this is the only point where a pending stop takes effect, so
        // loading always finishes its current stroke.
        if (lx >= rx) {
            isStretch = true;
            //到达初始位置时, 开始画圆动画
            if (status == STATUS_LOAD_ENDING) {
                status = STATUS_END_CIRCLE_ANIM;
                //恢复到初始位置
                restoreLoadParam();
                //开始结束动画
                animEndCircle();
            }
        }
        // Next frame in 50 ms, about 20 per second; the loop ends once status leaves the loading
        // phases, since only they call this method.
        postInvalidateDelayed(1000 / 20);
    }

    /**
     * 结束动画1(扩大圆动画)
     */
    private void animEndCircle() {
        // Animates a value from 0 to lengh / 2 over 400 ms with acceleration.
        ValueAnimator circleAnimator = ValueAnimator.ofInt(0, lengh / 2).setDuration(CIRCLE_ANIM_TILE);
        circleAnimator.setInterpolator(new AccelerateInterpolator());
        circleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer factor = (Integer) animation.getAnimatedValue();
                // The stroke is a third of the value and the radius is pulled in by half the
                // stroke, so the ring's outer edge sits at the value: at 60 the stroke is 20 and
                // the radius 50.
                radiuEndWidth = factor / 3;
                mEndCircleRadius = factor - radiuEndWidth / 2;
                // Fades with progress: at value 50 of 100, 255 - (int) 127.5 gives 128.
                alpha = 255 - (int) ((factor / ((float) lengh / 2)) * 255);
                postInvalidate();
            }
        });
        circleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // The logo animation starts 50 ms after the ring finishes.
            @Override
            public void onAnimationEnd(Animator animation) {
                //开始下一个
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animMSLogoTxt();
                    }
                }, 50);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        circleAnimator.start();
    }

    /**
     * 结束动画2(logo动画)
     */
    private void animMSLogoTxt() {
        status = STATUS_END_MS_ANIM;
        // Moves the text's left edge from cx + w/2, just left of the mask, to cx - w/2, where the
        // text is centered, so it slides out leftward from behind the mask over 600 ms.
        ValueAnimator manimator = ValueAnimator.
                ofInt(width / 2 + logoMeasureRect.width() / 2, width / 2 - logoMeasureRect.width() / 2).
                setDuration(MSLOGO_ANIM_TIME);
        manimator.setInterpolator(new AccelerateInterpolator());
        manimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer left = (Integer) animation.getAnimatedValue();
                logoLeft = left;
                postInvalidate();
            }
        });
        manimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Ring values are reset here, while the ring is no longer drawn, so the next
                // refresh starts with a fresh ring.
                status = STATUS_END_MS_ANIM;
                //并恢复初始end circle初始距离
                restoreEndCircle();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        manimator.start();
    }

    /**
     * Puts the dots back at the center and the axis back to the first diagonal, the state the
     * loading loop starts from.
     */
    private void restoreLoadParam() {
        typeTransform = 1;
        isStretch = true;
        lx = cx;
        ly = cy;
        rx = cx;
        ry = cy;
    }

    private void restoreEndCircle() {
        mEndCircleRadius = LITTLE_CIRCLE_RADIU;
        radiuEndWidth = LITTLE_CIRCLE_RADIU / 4;
        alpha = 255;
    }

    private void restoreEndLogoParams() {
        logoLeft = rightShadeRect.left;
    }

    /**
     * Returns to the resting dot and resets dot, ring and logo values; after a finished refresh,
     * startAnim works again only once this has run.
     */
    public void restore() {
        status = STATUS_NORMAL;
        restoreLoadParam();
        restoreEndCircle();
        restoreEndLogoParams();
        postInvalidate();
    }


    public int dp2px(Context context, float dp) {
        // With a null context the scale is 0, so every result is 0; the added 0.5 rounds to the
        // nearest pixel, e.g. 4 dp at density 2.625 is 10.5 and becomes 11.
        final float scale = context != null ? context.getResources()
                .getDisplayMetrics().density : 0;
        return (int) (dp * scale + 0.5f);
    }
}
