/*
 * A circular dial that changes a value by dragging a finger around its center. onTouchEvent turns
 * each finger position into an angle with calcAngle, and increaseAngle applies the change: it
 * turns the knob image by that angle and moves the value by a third of it, clamped to the min and
 * max. The listener gets change when the clamped whole value moves, and touchUp when a drag ends.
 * onDraw draws the rotated knob under a fixed overlay, and in lock mode adds a ring with a
 * progress arc. setOnTempChangeListener must be called before the user drags, because onTouchEvent
 * calls the listener directly.
 */
package com.evdador.metronomer.view_metronomer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.evdador.metronomer.R;
import com.evdador.metronomer.utils_metronomer.ConvertUtil;

public class RotateControlView extends View {
    /**
     * Finger angle from the previous event, in degrees; each move adds only the difference to this
     * value.
     */
    private float currentAngle = mDefValue;

    /**
     * Static, so setMaxAndMinValue on any instance changes the starting angle and value of every
     * view created afterwards.
     */
    public static int mDefValue = 60;//速度
    private int mMaxValue = 400;//最大速度
    private int mMinValue = 60;//最小速度

    private Bitmap buttonImage;//控制按钮-静
    private Bitmap buttonImageRotate;//控制按钮
    private int width;//控件的宽
    private int height;//控件的高
    private Paint buttonPaint;//画笔
    /**
     * Cumulative knob rotation with no bounds, so the image keeps turning after mValue has hit a
     * limit.
     */
    private float rotateAngle = mDefValue;//旋转角度
    private OnTempChangeListener onTempChangeListener;//回调
    private boolean isDown;//控制条是否按下
    private boolean isMove;//控制条是否滑动过
    /**
     * A float, so small turns add up; the listener receives it truncated to int.
     */
    private float mValue = mDefValue;
    private PaintFlagsDrawFilter paintFlagsDrawFilter;//抗锯齿
    private Context mContext;
    private boolean isLockMode = false;
    private Paint mRoundPaint;

    /**
     * Percentage of a full circle drawn as the lock-mode arc, at 3.6 degrees per percent.
     */
    private float progressPercent = 0;


    public RotateControlView(Context context) {
        this(context,null);
    }

    public RotateControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Optional scrolling parent that is told not to intercept touches while a drag is in progress,
     * so vertical scrolling cannot take over the gesture.
     */
    private NestedScrollView clashView = null;
    public void addClashView(NestedScrollView view) {
        this.clashView = view;
    }

    private RectF rectF = null;
    /**
     * 初始化
     */
    private void init() {
        // Both images are scaled to 200dp squares; drawButton rotates the first about its own
        // center.
        buttonImageRotate = scaleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_rotate_control), dp2px(200f), dp2px(200f));
        buttonImage = scaleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_rotate_control_1), dp2px(200f), dp2px(200f));
        buttonPaint = new Paint();
        // Adds anti-aliasing and bitmap filtering to every draw, which smooths the edges of the
        // rotated bitmap.
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        mRoundPaint = new Paint();
        mRoundPaint.setStyle(Paint.Style.STROKE);  // 设置空心
        mRoundPaint.setStrokeCap(Paint.Cap.ROUND);
        mRoundPaint.setAntiAlias(true);  // 设置画笔抗锯齿
        mRoundPaint.setShader(null);
        mRoundPaint.setStrokeWidth(ConvertUtil.INSTANCE.dip2px(mContext,5f));
    }

    // 将长度根据手机的分辨率从 sp 转成为 px
    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, spValue,
                getResources().getDisplayMetrics());
    }

    //png大小的转换
    public Bitmap scaleBitmap(Bitmap bitmap,float width,float height)
    {
        //求出bitmap的大小
        Matrix matrix=new Matrix();
        int w=bitmap.getWidth();
        int h=bitmap.getHeight();

        // The scale factors are independent, so the aspect ratio is not kept: 100x50 scaled to
        // 200x200 uses sx 2 and sy 4.
        float sx= width/w;
        float sy= height/h;
        matrix.postScale(sx, sy);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }


    //dp转px
    public int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawButton(canvas);
        drawRound(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Both sides take the shorter dimension, so the dial center is (min/2, min/2) for drawing
        // and for calcAngle.
        width = Math.min(h,w);
        height = width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (clashView != null) {
                    clashView.requestDisallowInterceptTouchEvent(true);
                }
                isDown = true;
                // A press only records the start angle; the value changes on the moves that
                // follow.
                currentAngle = calcAngle(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                isMove = true;
                float moveAngle = calcAngle(event.getX(), event.getY());
                float angle = moveAngle - currentAngle;

                // calcAngle mostly returns 0 to 360, so crossing the positive x axis jumps. For
                // example, 355 to 5 gives -350, which is corrected to +10.
                if (angle < -270) {
                    angle += 360;
                } else if (angle > 270) {
                    angle -= 360;
                }

                float oldValue = mValue;
                // Screen y grows downward, so a rising angle means a clockwise turn, which raises
                // the value.
                increaseAngle(angle);
                currentAngle = moveAngle;
                // Nothing fires once the value is held at a limit, because the clamped value no
                // longer changes.
                if (oldValue != mValue) {
                    onTempChangeListener.change((int) mValue);
                }

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (clashView != null) {
                    clashView.requestDisallowInterceptTouchEvent(false);
                }
                // A tap without movement does not call touchUp.
                if (isDown && isMove) {
                    invalidate();
                    isDown = false;
                    isMove = false;
                    onTempChangeListener.touchUp();
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps this view receiving the moves of the gesture.
        return true;
    }

    //设置最大最小值
    public void setMaxAndMinValue(int minTemp, int maxTemp, int defTemp) {
        // The current value is not re-clamped to the new range.
        this.mMinValue = minTemp;
        this.mMaxValue = maxTemp;
        mDefValue = defTemp;
    }

    //设置默认值
    public void setValue(int value) {
        // Sets the knob angle to the value in degrees, without clamping and without calling the
        // listener.
        rotateAngle = value;
        mValue = value;
        invalidate();
    }

    public void setLockMode( boolean isLock ) {
        isLockMode = isLock;
        // postInvalidate can be called from threads other than the UI thread.
        postInvalidate();
    }

    public void setProgressPercent( int progressPercent ) {
        this.progressPercent = progressPercent;
        postInvalidate();
    }

    /**
     * 计算手指所在的位置相对控件中心的角度（单位：度）
     */
    private float calcAngle(float x, float y) {
        x = x - width / 2;
        y = y - height / 2;
        double angle;
        // atan of |y/x| gives the angle within a quadrant, which is then placed by the signs of x
        // and y. For example, x=10, y=-10 gives 2π-π/4, which is 315 degrees.
        if (x != 0) {
            float a = Math.abs(y / x);
            if (x > 0) {
                angle = y >= 0 ? Math.atan(a) : 2 * Math.PI - Math.atan(a);
            } else {
                angle = y >= 0 ? Math.PI - Math.atan(a) : Math.PI + Math.atan(a);
            }
        } else {
            angle = y > 0 ? Math.PI / 2 : -Math.PI / 2;
        }
        return (float) (angle * 180 / Math.PI);
    }


    /**
     * 通过打点的位置增变当前值，顺时针为增值
     */
    private void increaseAngle(float angle) {
        rotateAngle += angle;
        // Three degrees per unit, so a full turn of 360 degrees moves the value by 120.
        mValue += angle / 3;
        if (mValue < mMinValue) {
            mValue = mMinValue;
        } else if (mValue > mMaxValue) {
            mValue = mMaxValue;
        }
    }

    /**
     * 画按钮
     */
    private void drawButton(Canvas canvas) {
        int bitmapWidth = buttonImageRotate.getWidth();
        int bitmapHeight = buttonImageRotate.getHeight();
        Matrix mMatrix = new Matrix();
        //移动至bitmap的中心位置
        mMatrix.setTranslate(bitmapWidth / 2, bitmapHeight / 2);
        // The pre and post operations rotate the bitmap about its own center, then shift it to the
        // center of the view.
        mMatrix.preRotate(rotateAngle);
        //移动至图片的左上角
        mMatrix.preTranslate(-bitmapWidth / 2, -bitmapHeight / 2);
        //再移动至屏幕的中心位置
        mMatrix.postTranslate((width - bitmapWidth) / 2, (height - bitmapHeight) / 2);
        canvas.setDrawFilter(paintFlagsDrawFilter);
        canvas.drawBitmap(buttonImageRotate, mMatrix, buttonPaint);
        // The overlay is drawn unrotated at the top-left, on top of the turning knob.
        canvas.drawBitmap(buttonImage, new Matrix(), buttonPaint);
    }


    private void drawRound(Canvas canvas) {
        if ( isLockMode ) {
            if (mRoundPaint != null) {
                mRoundPaint.setColor(mContext.getColor(R.color.white));
                // The circle radius is inset by 5dp so the stroke stays inside the view.
                canvas.drawCircle(width / 2, height / 2, width / 2 - dp2px(5f), mRoundPaint);
                if (rectF == null) {
                    rectF = new RectF(dp2px(5f), dp2px(5f),
                            width - dp2px(5f),
                            height - dp2px(5f));
                }
                mRoundPaint.setColor(mContext.getColor(R.color.market_price));
                // Starts at 12 o'clock (-90) and sweeps clockwise; 25 percent gives 90 degrees.
                canvas.drawArc(rectF, -90, progressPercent * 3.60f, false, mRoundPaint);
            }
        }
    }

    /**
     * 监听当前一拍的值
     */
    public void setOnTempChangeListener(OnTempChangeListener onTempChangeListener) {
        this.onTempChangeListener = onTempChangeListener;
    }

    public interface OnTempChangeListener {
        void change(int temp);
        void touchUp();
    }
}
