package in.srain.cube.views.ptr.msrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandlerHook;

/**
 * PtrFrameLayout that installs its own header. Gestures that start mostly horizontal are routed to
 * dispatchTouchEventSupper instead of super.dispatchTouchEvent for their whole duration.
 */
public class MSRefreshPtrLayout extends PtrFrameLayout {
    private MSRefreshPtrHeader msRefreshPtrHeader;

    /**
     * How long the header stays after a refresh completes, in milliseconds.
     */
    private static final long mComplateRefreshRollbackDelay = 1700;

    public MSRefreshPtrLayout(Context context) {
        super(context);
        initViews();
        initGesture();
    }

    public MSRefreshPtrLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initGesture();
    }

    public MSRefreshPtrLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        initGesture();
    }

    private void initViews() {
        msRefreshPtrHeader = new MSRefreshPtrHeader(getContext());
        setHeaderView(msRefreshPtrHeader);
        // The header is both the header view and a UI handler, so it receives the refresh begin,
        // complete and reset callbacks.
        addPtrUIHandler(msRefreshPtrHeader);
        // 默认1700ms
        setRefreshCompleteHook(new PtrUIHandlerHook() {
            @Override
            public void run() {
                postDelayed(this::resume, mComplateRefreshRollbackDelay);
            }
        });
    }

    public MSRefreshPtrHeader getHeader() {
        return msRefreshPtrHeader;
    }

    private boolean mIsDisallowIntercept = false;
    private boolean mIsHorizontalMode = false;
    /**
     * The direction is decided once per gesture, by the first onScroll. All three flags are reset
     * on ACTION_UP or ACTION_CANCEL.
     */
    private boolean isFirst=true;
    private void initGesture() {
        detector = new GestureDetector(getContext(), gestureListener);
    }

    private GestureDetector detector;

    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Returning true on down keeps the detector tracking the gesture, which it needs in
            // order to report onScroll.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {

            float Ax = distanceX;
            float Ay = distanceY;
            // Absolute values are compared, so a tie, including 0 against 0, counts as vertical.
            if (Ax < 0) Ax = 0 - Ax;
            if (Ay < 0) Ay = 0 - Ay;
            if (Ax > Ay) {
                //滑动方向偏向水平
                if (isFirst){
                    mIsHorizontalMode=true;
                    isFirst=false;
                }
                return true;
            } else {
                //滑动方向偏向竖直
                if (isFirst){
                    mIsHorizontalMode=false;
                    isFirst=false;
                }
                return false;
            }
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //此处代码导致dispstch的return的事件 不执行传递至子类
        //但本处改造是为了 使其有代码执行权的时候 控制子类是否执行事件
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Per-gesture state is cleared before the up or cancel event is dispatched, so the next gesture
            // decides its direction afresh.
            isFirst=true;
            mIsHorizontalMode=false;
            mIsDisallowIntercept=false;
            return super.dispatchTouchEvent(event);
        }
        if (detector.onTouchEvent(event)){

            if (mIsDisallowIntercept&&mIsHorizontalMode){
                return dispatchTouchEventSupper(event);
            }else if (mIsHorizontalMode){
                return dispatchTouchEventSupper(event);
            }
        }
        // Once a gesture is locked as horizontal, every later event skips super.dispatchTouchEvent
        // until ACTION_UP or ACTION_CANCEL.
        if (mIsHorizontalMode) {
            return dispatchTouchEventSupper(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The flag is recorded before delegating, and it is cleared on ACTION_UP or ACTION_CANCEL.
        mIsDisallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
