// Replacement for the PickerView fork's CustomListener (com.bigkoo.pickerview.listener),
// written from the project's callers: gets the root of the custom layout (setLayoutRes) once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
