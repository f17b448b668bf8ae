/*
 * Stand-in for the barcode scanner view (com.zentavan.bobek.scanner, a renamed library whose
 * classes are missing), which no registry here serves. Written from the app's calls. The camera
 * is a device: this is a plain view with no camera; read() hands it a barcode as if the camera
 * had read it.
 */
package com.zentavan.bobek.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.vision.barcode.Barcode;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A scanner view: its observable emits each barcode read whose format is among those set (all
 * formats when none is set). drawOverlay() frames the scanning area.
 */
public class BarcodeView extends FrameLayout {
    private final PublishSubject<Barcode> reads = PublishSubject.create();
    private final Paint overlay = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int formats = Barcode.ALL_FORMATS;
    private boolean drawOverlay;

    public BarcodeView(Context context) {
        this(context, null);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        overlay.setStyle(Paint.Style.STROKE);
        overlay.setColor(Color.WHITE);
        overlay.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public BarcodeView setBarcodeFormats(int... barcodeFormats) {
        formats = Barcode.ALL_FORMATS;
        for (int format : barcodeFormats) formats |= format;
        return this;
    }

    public BarcodeView drawOverlay() {
        drawOverlay = true;
        invalidate();
        return this;
    }

    /** How long the device would vibrate on a read; this view has no vibrator to drive. */
    public BarcodeView setVibration(int millis) {
        return this;
    }

    public Observable<Barcode> getObservable() {
        return reads.filter(barcode -> formats == Barcode.ALL_FORMATS || (barcode.format & formats) != 0);
    }

    /** Hands the view a barcode, as the camera would on reading one. */
    public void read(Barcode barcode) {
        reads.onNext(barcode);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawOverlay) return;
        float side = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, overlay);
    }
}
