// Stand-in for the emojicon library (not served here): a popup with a grid of emoji and a backspace key.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconsPopup extends PopupWindow {
    /**
     * One fixed grid of emoji; the library's popup pages its emoji by category and keeps a recents
     * tab, which this stub has none of.
     */
    private static final int[] CODE_POINTS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F923, 0x1F603, 0x1F604, 0x1F605, 0x1F606,
            0x1F609, 0x1F60A, 0x1F60B, 0x1F60E, 0x1F60D, 0x1F618, 0x1F617, 0x1F642,
            0x1F914, 0x1F610, 0x1F644, 0x1F60F, 0x1F62E, 0x1F634, 0x1F61B, 0x1F61C,
            0x1F622, 0x1F62D, 0x1F621, 0x1F631, 0x1F633, 0x1F637, 0x1F607, 0x1F973,
            0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F44B, 0x1F4AA, 0x1F440, 0x1F64C,
            0x1F496, 0x1F499, 0x1F494, 0x1F525, 0x2728, 0x1F389, 0x1F381, 0x2B50,
            0x1F31E, 0x1F308, 0x1F436, 0x1F431, 0x1F355, 0x2615, 0x26BD, 0x1F680,
            0x1F3E0, 0x1F4F1, 0x1F4AF, 0x2705,
    };
    private final View rootView;
    private OnEmojiconClickedListener onEmojiconClickedListener;
    private OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;
    private OnSoftKeyboardOpenCloseListener onSoftKeyboardOpenCloseListener;
    private boolean keyBoardOpen;

    // rootView is the window watched for a soft keyboard; iconColorRes colours the backspace key.
    public EmojiconsPopup(View rootView, Context context, int iconColorRes) {
        super(context);
        this.rootView = rootView;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());

        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<Integer>(context, 0) {
            @Override
            public int getCount() {
                return CODE_POINTS.length;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView key = convertView != null ? (TextView) convertView : new TextView(getContext());
                key.setText(Emojicon.fromCodePoint(CODE_POINTS[position]).getEmoji());
                key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                key.setGravity(Gravity.CENTER);
                key.setPadding(0, pad, 0, pad);
                return key;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (onEmojiconClickedListener != null) onEmojiconClickedListener.onEmojiconClicked(Emojicon.fromCodePoint(CODE_POINTS[position]));
        });

        TextView backspace = new TextView(context);
        backspace.setText("\u232B");
        backspace.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        backspace.setTextColor(context.getColor(iconColorRes));
        backspace.setPadding(pad * 3, pad, pad * 3, pad);
        // Fires once per tap; the library's backspace key keeps repeating while it is held down.
        backspace.setOnClickListener(v -> {
            if (onEmojiconBackspaceClickedListener != null) onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v);
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout.LayoutParams backspaceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backspaceParams.gravity = Gravity.END;
        content.addView(backspace, backspaceParams);
        setContentView(content);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, context.getResources().getDisplayMetrics()));
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    // A visible frame of rootView's window more than 100 px short of the screen means a soft keyboard
    // covers the rest: the popup takes its height, and the listener hears each open and close.
    public void setSizeForSoftKeyboard() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int covered = rootView.getResources().getDisplayMetrics().heightPixels - visible.bottom;
            if (covered > 100) {
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, covered);
                if (!keyBoardOpen && onSoftKeyboardOpenCloseListener != null) onSoftKeyboardOpenCloseListener.onKeyboardOpen(covered);
                keyBoardOpen = true;
            } else {
                if (keyBoardOpen && onSoftKeyboardOpenCloseListener != null) onSoftKeyboardOpenCloseListener.onKeyboardClose();
                keyBoardOpen = false;
            }
        });
    }

    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
        onSoftKeyboardOpenCloseListener = listener;
    }

    public void setOnEmojiconClickedListener(OnEmojiconClickedListener listener) {
        onEmojiconClickedListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        onEmojiconBackspaceClickedListener = listener;
    }

    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardOpen(int keyBoardHeight);

        void onKeyboardClose();
    }

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }
}
