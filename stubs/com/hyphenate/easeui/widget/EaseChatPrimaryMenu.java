// Stand-in for EaseUI 3.x's EaseChatPrimaryMenu (com.hyphenate.easeui, not served), with the app's
// own switches: the text box, the voice-mode button, the more (extend menu) button and send.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatPrimaryMenu extends LinearLayout {

    private final EditText editText;
    private final Button voiceButton;
    private final Button moreButton;

    /**
     * Unlike EaseUI, whose menu inflates its own layout, this stub builds plain views in code and
     * reaches the listener through the owning input menu. Its voice button gets no click listener,
     * so onPressToSpeakBtnTouch and onToggleEmojiconClicked are never called.
     */
    EaseChatPrimaryMenu(Context context, EaseChatInputMenu menu) {
        super(context);
        setOrientation(HORIZONTAL);
        voiceButton = new Button(context);
        editText = new EditText(context);
        moreButton = new Button(context);
        Button sendButton = new Button(context);
        addView(voiceButton);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(moreButton);
        addView(sendButton);
        editText.setOnClickListener(v -> {
            if (menu.getListener() != null) menu.getListener().onEditTextClicked();
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (menu.getListener() != null) menu.getListener().onTyping(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        moreButton.setOnClickListener(v -> {
            menu.toggleExtendMenuContainer();
            if (menu.getListener() != null) menu.getListener().onToggleExtendClicked();
        });
        sendButton.setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (content.isEmpty()) return;
            editText.setText("");
            if (menu.getListener() != null) menu.getListener().onSendMessage(content);
        });
    }

    /** Voice messages are not allowed: the voice-mode button goes. */
    public void setModeVoiceBan() {
        voiceButton.setVisibility(GONE);
    }

    /** While banned, the more button (the extend menu) is hidden. */
    public void setMoreBan(boolean ban) {
        moreButton.setVisibility(ban ? GONE : VISIBLE);
    }
}
