// Stand-in for EaseUI 3.x's EaseChatInputMenu (com.hyphenate.easeui, not served): the chat input bar
// view that layouts and their bindings name: a primary menu (text box, send, more) over an extend menu
// of registered items (pictures...). No emoji or voice panel.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.List;

public class EaseChatInputMenu extends LinearLayout {

    private final EaseChatPrimaryMenu primaryMenu;
    private final LinearLayout extendMenuContainer;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context, this);
        addView(primaryMenu);
        extendMenuContainer = new LinearLayout(context);
        extendMenuContainer.setVisibility(GONE);
        addView(extendMenuContainer);
    }

    /** Sets the menu up; the emojicon groups are kept by nothing here (no emoji panel). */
    public void init(List<EaseEmojiconGroupEntity> emojiconGroupList) {
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(nameRes);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(v -> listener.onClick(itemId, v));
        extendMenuContainer.addView(item);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    ChatInputMenuListener getListener() {
        return listener;
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    void toggleExtendMenuContainer() {
        extendMenuContainer.setVisibility(extendMenuContainer.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void hideExtendMenuContainer() {
        extendMenuContainer.setVisibility(GONE);
    }

    /** False when the back press only closed the extend menu, true when the screen may handle it. */
    public boolean onBackPressed() {
        if (extendMenuContainer.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public interface ChatInputMenuListener {
        void onTyping(CharSequence s, int start, int before, int count);

        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onToggleEmojiconClicked();

        void onToggleExtendClicked();

        void onEditTextClicked();
    }
}
