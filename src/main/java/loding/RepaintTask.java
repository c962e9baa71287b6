/*
 * Timer task that, on each run, calls myPaint on the LoadingCanvas it was given.
 */
package loding;

import java.util.TimerTask;

final class RepaintTask extends TimerTask
{

    public RepaintTask(LoadingCanvas loadingcanvas)
    {
       canvas = loadingcanvas;
    }

    public final void run()
    {
        canvas.myPaint();
    }

    private LoadingCanvas canvas;
}
