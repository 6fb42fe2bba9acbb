package com.ss.zain;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's confirmation and warning dialogs. The framework's AlertDialog.Builder already has
 * every call the screens make (title, message, buttons from string ids, show).
 */
public class CustomDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
