/*
 * Builds a phone-sized screen with a circular, a linear and a digital gauge, draws it into a
 * bitmap and saves it as a PNG, then creates the co2master service through Robolectric and prints
 * what the mono.android Runtime and TypeManager lists hold for it. The three gauges are stacked in
 * a vertical LinearLayout by weight, then measured, laid out and drawn by hand at the display's
 * pixel size instead of through a window. The service part matches the static registrations and
 * activations lists against the class and its instance, and it tolerates the link error that
 * onCreate raises outside a real Mono runtime.
 */
package com.evdevex.gauges;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.evdevex.gauges.SfCircularGauge.CircularPointer;
import com.evdevex.gauges.SfCircularGauge.CircularRange;
import com.evdevex.gauges.SfCircularGauge.CircularScale;
import com.evdevex.gauges.SfCircularGauge.Header;
import com.evdevex.gauges.SfCircularGauge.NeedlePointer;
import com.evdevex.gauges.SfCircularGauge.RangePointer;
import com.evdevex.gauges.SfCircularGauge.SfCircularGauge;
import com.evdevex.gauges.SfCircularGauge.enums.HeaderAlignment;
import com.evdevex.gauges.SfDigitalGauge.SfDigitalGauge;
import com.evdevex.gauges.SfLinearGauge.BarPointer;
import com.evdevex.gauges.SfLinearGauge.LinearPointer;
import com.evdevex.gauges.SfLinearGauge.LinearRange;
import com.evdevex.gauges.SfLinearGauge.LinearScale;
import com.evdevex.gauges.SfLinearGauge.SfLinearGauge;
import com.evdevex.gauges.SfLinearGauge.SymbolPointer;
import com.lorvilin.co2master;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The example: a phone screen with the three gauges, drawn to target/gauge-example.png, and the
 * co2master service created as Android creates it. Run it with mvn test -Dtest=GaugeExample.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GaugeExample {

    @Test
    public void run() throws Exception {
        // setup() takes the activity through its creation lifecycle, so it can serve as the
        // Context for every view below and hold the content view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.WHITE);
        // Each child gets height 0 and a weight, so the vertical layout splits the full height
        // 3:1:1; on a 1280 px tall screen that is 768, 256 and 256 px.
        screen.addView(circularGauge(activity), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 3));
        screen.addView(linearGauge(activity), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // The digital gauge is built inline, with its padding, stroke width and dimmed alpha set
        // before its value string.
        SfDigitalGauge digital = new SfDigitalGauge(activity);
        digital.setPadding(40, 40, 40, 40);
        digital.setSegmentStrokeWidth(10);
        digital.setDimmedSegmentAlpha(40);
        digital.setValue("1024");
        screen.addView(digital, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        activity.setContentView(screen);

        // The display size follows from the @Config qualifiers: 360 x 640 dp at xhdpi's density of
        // 2 gives 720 x 1280 px.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measuring with EXACTLY specs and laying out at the origin gives every gauge its bounds
        // before the draw; the gauges take their sizes in onLayout, as SfLinearGauge does for its
        // available width and height.
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Drawing the root into a canvas over the bitmap paints the white background first and
        // then the three gauges in the order they were added.
        screen.draw(new Canvas(bitmap));
        File png = new File("target/gauge-example.png");
        // The try-with-resources closes the stream even if compress throws; FileOutputStream fails
        // if the target directory does not exist, and PNG is lossless, so the quality of 100 has
        // no effect.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote the three gauges, " + width + " x " + height + " px, to " + png.getAbsolutePath());

        // buildService only constructs the service instance, and get() returns it without onCreate
        // having run; create() further down runs it.
        ServiceController<co2master> service = Robolectric.buildService(co2master.class);
        // Each registration is an Object[] whose element 1 is compared with the class by identity;
        // elements 0 and 2 of a match are printed.
        for (Object[] registration : Runtime.registrations)
            if (registration[1] == co2master.class)
                System.out.println("co2master registered as " + registration[0] + " with the handlers:\n" + registration[2]);
        // Activations are matched on element 2 being this very service instance, and element 0 of
        // a match is printed.
        for (Object[] activation : TypeManager.activations)
            if (activation[2] == service.get())
                System.out.println("The service instance activated its managed peer " + activation[0]);
        // The catch lets the example finish and pass when onCreate reaches a native method that
        // has no binding under Robolectric.
        try {
            service.create();
        } catch (UnsatisfiedLinkError e) {
            System.out.println("onCreate forwarded to the native n_onCreate, which only the real Mono runtime binds: " + e);
        }
    }

    /**
     * The parts are configured first and attached bottom-up: the range and both pointers to the
     * scale, the scale to the gauge, then the header list.
     */
    private static SfCircularGauge circularGauge(Activity activity) {
        SfCircularGauge gauge = new SfCircularGauge(activity);
        gauge.setPadding(40, 40, 40, 40);
        CircularScale scale = new CircularScale();
        scale.setLabelPostfix("°");
        CircularRange range = new CircularRange();
        range.setStartValue(70);
        range.setEndValue(100);
        range.setColor(Color.parseColor("#FFE53935"));
        range.setOffset(0.1);
        NeedlePointer needle = new NeedlePointer();
        needle.setValue(55);
        needle.setColor(Color.parseColor("#FF1E88E5"));
        RangePointer rangePointer = new RangePointer();
        rangePointer.setValue(55);
        rangePointer.setColor(Color.parseColor("#FF43A047"));
        scale.setCircularRanges(new ArrayList<CircularRange>(Arrays.asList(range)));
        scale.setCircularPointers(new ArrayList<CircularPointer>(Arrays.asList(needle, rangePointer)));
        gauge.setCircularScales(new ArrayList<CircularScale>(Arrays.asList(scale)));
        Header header = new Header();
        header.setText("Temperature");
        header.setTextSize(18);
        header.setHeaderAlignment(HeaderAlignment.Custom);
        // Custom alignment places the header at fractions of the gauge's size, here centred
        // horizontally with its baseline 70% of the way down, as the header test checks with 0.25
        // and 0.75.
        header.setPosition(new android.graphics.PointF(0.5f, 0.7f));
        gauge.setHeaders(new ArrayList<Header>(Arrays.asList(header)));
        return gauge;
    }

    /**
     * The range and pointers are set up before the scale joins a gauge, so their setters find no
     * gauge to refresh; setScales then runs refreshGauge once, which links every part back to this
     * gauge and builds one renderer for the scale and one for each pointer.
     */
    private static SfLinearGauge linearGauge(Activity activity) {
        SfLinearGauge gauge = new SfLinearGauge(activity);
        LinearScale scale = new LinearScale();
        scale.setScaleBarSize(24);
        LinearRange range = new LinearRange();
        range.setStartValue(0);
        range.setEndValue(30);
        range.setColor(Color.parseColor("#FFE53935"));
        BarPointer bar = new BarPointer();
        // The bar is drawn from the scale's start to 65 and is as thick as its 12 px stroke width.
        bar.setValue(65);
        bar.setStrokeWidth(12);
        bar.setColor(Color.parseColor("#FF1E88E5"));
        SymbolPointer symbol = new SymbolPointer();
        symbol.setValue(80);
        symbol.setColor(Color.parseColor("#FF43A047"));
        scale.setRanges(new ArrayList<LinearRange>(Arrays.asList(range)));
        scale.setPointers(new ArrayList<LinearPointer>(Arrays.asList(bar, symbol)));
        gauge.setScales(new ArrayList<LinearScale>(Arrays.asList(scale)));
        return gauge;
    }
}
