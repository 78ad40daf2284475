/*
 * Binds four row views to WeatherStyleAreaView.click, a binder of the kind ButterKnife generates.
 * The constructor finds each required view, keeps a reference and installs a debouncing listener
 * that passes the clicked view on. unbind reverses this and may run only once.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class WeatherStyleAreaView_ViewBinding implements Unbinder {
    private WeatherStyleAreaView target;

    private View ivStyleView;
    private View ivAddressNameView;
    private View ivIconView;
    private View ivTemperatureView;

    public WeatherStyleAreaView_ViewBinding(WeatherStyleAreaView target) {
        this(target, target);
    }

    /**
     * findRequiredView throws if an id is missing under source. The one-argument constructor uses
     * the target itself as the root.
     */
    public WeatherStyleAreaView_ViewBinding(final WeatherStyleAreaView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_style, "method 'click'");
        ivStyleView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a double tap opens a single popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_address_name, "method 'click'");
        ivAddressNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_icon, "method 'click'");
        ivIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_temperature, "method 'click'");
        ivTemperatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks bindings as already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed and references dropped so the views no longer hold the panel.
        ivStyleView.setOnClickListener(null);
        ivStyleView = null;
        ivAddressNameView.setOnClickListener(null);
        ivAddressNameView = null;
        ivIconView.setOnClickListener(null);
        ivIconView = null;
        ivTemperatureView.setOnClickListener(null);
        ivTemperatureView = null;
    }
}
