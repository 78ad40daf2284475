// Replacement for the PickerView fork's IPickerViewData (com.contrarywind.interfaces), written
// from the project's callers: getPickerViewText() is the text a wheel shows for an element;
// getPickerText() is a short name the callers read themselves.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();

    String getPickerText();
}
