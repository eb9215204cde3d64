/*
 * Draws a column of letters in equal cells and turns a touch's y position into a cell index.
 * mTouchedIndex follows the finger, while mSelectedIndex is set from code; the touched highlight
 * wins while a finger is down. Listener calls come only from onTouchEvent: one per change of cell,
 * and one on lift or cancel.
 */
package cn.belviria.mcb.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter column beside an alphabetical list. Touching or sliding over a letter reports it and
 * its index; lifting the finger reports the last letter touched.
 */
public class LetterIndexer extends View {

    public interface OnTouchLetterChangedListener {
        void onTouchLetterChanged(String letter, int index);

        void onTouchActionUp(String letter);
    }

    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private String[] mLetters = DEFAULT_LETTERS;
    private OnTouchLetterChangedListener mListener;
    /**
     * -1 means no finger is on a letter; it is reset on lift or cancel.
     */
    private int mTouchedIndex = -1;
    private int mSelectedIndex = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterIndexer(Context context) {
        this(context, null);
    }

    public LetterIndexer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    /** The letters shown, top to bottom (A-Z and # unless set); null entries are left out. */
    public void setLetters(String[] letters) {
        java.util.List<String> shown = new java.util.ArrayList<>();
        if (letters != null) {
            for (String letter : letters) {
                if (letter != null) {
                    shown.add(letter);
                }
            }
        }
        // An array that is null, empty or all nulls falls back to the 27 defaults; the old
        // selection is dropped because its index may point elsewhere in the new list.
        mLetters = shown.isEmpty() ? DEFAULT_LETTERS : shown.toArray(new String[0]);
        mSelectedIndex = -1;
        requestLayout();
        invalidate();
    }

    /** Highlights this letter (e.g. the section at the top of the list); null or unknown clears it. */
    public void setSelectedLetter(String letter) {
        int index = -1;
        for (int i = 0; i < mLetters.length; i++) {
            // Called on the stored letter, so a null argument matches nothing and clears the
            // highlight.
            if (mLetters[i].equals(letter)) {
                index = i;
                break;
            }
        }
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            invalidate();
        }
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Twice the text size plus padding, e.g. 11 sp at a scaled density of 2 is 22 px, so 44 px
        // wanted.
        int wanted = (int) (mPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < mLetters.length; i++) {
            boolean highlighted = mTouchedIndex >= 0 ? i == mTouchedIndex : i == mSelectedIndex;
            mPaint.setColor(highlighted ? 0xFF003AB0 : Color.DKGRAY);
            // ascent is negative, so subtracting half of descent plus ascent centres the glyphs on
            // the cell's middle.
            float baseline = getPaddingTop() + cell * i + cell / 2
                    - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mLetters[i], x, baseline, mPaint);
        }
    }

    private float cellHeight() {
        // e.g. 540 px of content height over 27 letters gives 20 px per cell.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // onTouchActionUp is sent only when a letter was touched during this gesture.
            if (mTouchedIndex >= 0 && mListener != null) {
                mListener.onTouchActionUp(mLetters[mTouchedIndex]);
            }
            mTouchedIndex = -1;
            invalidate();
            return true;
        }
        float cell = cellHeight();
        // Before layout, or when padding takes all the height, there is no cell to hit, but the
        // gesture is still consumed.
        if (cell <= 0) {
            return true;
        }
        // With 20 px cells, y 105 gives 5 (F in the default list); y above the top or below the
        // bottom is clamped to the first or last letter.
        int index = (int) ((event.getY() - getPaddingTop()) / cell);
        index = Math.max(0, Math.min(mLetters.length - 1, index));
        // Sliding within one cell reports nothing more; only crossing into another cell calls
        // onTouchLetterChanged.
        if (index != mTouchedIndex) {
            mTouchedIndex = index;
            invalidate();
            if (mListener != null) {
                mListener.onTouchLetterChanged(mLetters[index], index);
            }
        }
        return true;
    }
}
