// Stand-in for the spinner wheel widget (antistatic.spinnerwheel.OnWheelChangedListener).
package antistatic.spinnerwheel;

public interface OnWheelChangedListener {
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
