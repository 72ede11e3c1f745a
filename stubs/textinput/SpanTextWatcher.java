// Stand-in for emoji2's EmojiTextWatcher. With no emoji font loaded here there is no text to replace.
package textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class SpanTextWatcher implements TextWatcher {
    public final EditText editText;

    public SpanTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
