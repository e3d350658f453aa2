package com.velrator.rtos.partneros.resource.gui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * Stack usage bar of one row of the stack tab, placed in the bar cell of the stack tree. The
 * filled part is as wide as the usage percentage and drawn in the bar colour. An overflowing bar
 * can blink. All methods must be called on the UI thread.
 */
public class PartnerOSProgressBar extends Canvas {

	private static final double MIN_PERCENT = 0;

	private static final double MAX_PERCENT = 100;

	/**
	 * Time between two blink phases, in milliseconds.
	 */
	private static final int BLINK_INTERVAL = 500;

	/**
	 * Gap between the cell border and the bar, in pixels.
	 */
	private static final int MARGIN = 2;

	private Color barColor;

	private double selection = MIN_PERCENT;

	/**
	 * True while blinking is on.
	 */
	private boolean blinking = false;

	/**
	 * False during the blink phase that hides the filled part.
	 */
	private boolean barShown = true;

	/**
	 * Switches the blink phase and schedules itself again on the UI thread while blinking is on.
	 */
	private final Runnable blinkRunnable = new Runnable() {
		@Override
		public void run() {
			if (!blinking || isDisposed()) {
				return;
			}
			barShown = !barShown;
			redraw();
			getDisplay().timerExec(BLINK_INTERVAL, this);
		}
	};

	/**
	 * @param parent
	 *            the stack tree
	 * @param style
	 *            SWT style of the control
	 */
	public PartnerOSProgressBar(Composite parent, int style) {
		super(parent, style | SWT.DOUBLE_BUFFERED);
		barColor = getDisplay().getSystemColor(SWT.COLOR_GREEN);

		addPaintListener(new PaintListener() {
			@Override
			public void paintControl(PaintEvent e) {
				paintBar(e.gc);
			}
		});
		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				blinking = false;
			}
		});
	}

	/**
	 * Sets the colour of the filled part. The colour is not disposed by this bar.
	 */
	public void setBarColor(Color color) {
		barColor = color;
		redraw();
	}

	/**
	 * Sets the usage in percent; values outside 0 to 100 are clamped.
	 */
	public void setSelection(double percent) {
		selection = Math.max(MIN_PERCENT, Math.min(MAX_PERCENT, percent));
		redraw();
	}

	/**
	 * @return true when the usage is 100 % or the bar is red
	 */
	public boolean isStackOverflowBar() {
		return selection >= MAX_PERCENT || getDisplay().getSystemColor(SWT.COLOR_RED).equals(barColor);
	}

	/**
	 * Starts blinking the filled part. Does nothing while the bar already blinks.
	 */
	public void startBlinkThread() {
		if (blinking || isDisposed()) {
			return;
		}
		blinking = true;
		barShown = true;
		getDisplay().timerExec(BLINK_INTERVAL, blinkRunnable);
	}

	/**
	 * Stops blinking and shows the filled part again.
	 */
	public void stopBlinkThread() {
		blinking = false;
		barShown = true;
		if (!isDisposed()) {
			getDisplay().timerExec(-1, blinkRunnable);
			redraw();
		}
	}

	private void paintBar(GC gc) {
		Rectangle area = getClientArea();

		gc.setBackground(getParent().getBackground());
		gc.fillRectangle(area);

		int width = area.width - MARGIN * 2 - 1;
		int height = area.height - MARGIN * 2 - 1;
		if (width <= 0 || height <= 0) {
			return;
		}

		int filledWidth = (int) Math.round(width * selection / MAX_PERCENT);
		if (barShown && filledWidth > 0 && barColor != null) {
			gc.setBackground(barColor);
			gc.fillRectangle(area.x + MARGIN, area.y + MARGIN, filledWidth, height);
		}

		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		gc.drawRectangle(area.x + MARGIN, area.y + MARGIN, width, height);
	}
}
