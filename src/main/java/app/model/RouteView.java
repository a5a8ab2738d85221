/*
 * A View that decodes an encoded polyline once in its constructor and renders it into a new bitmap
 * on every draw. renderRoute projects each point with Web Mercator, using width as the map size.
 * It then shifts the bounding box to the origin, scales it uniformly into the padded view and
 * centres it. Finally it draws the stroke and the start and end circles on a vertically flipped
 * canvas. Projected points reuse LatLng, with lat holding y and lng holding x.
 */
package app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.aldafen.stralizer.utils.BaseApp;

import java.util.ArrayList;

public final class RouteView extends View {
  public final ArrayList points;

  public RouteView(Context context, String encodedPath) {
    super(context);
    this.points = decodePolyline(encodedPath);
  }

  /** Decodes an encoded polyline (5-bit chunks offset by 63) into LatLng points. */
  public static ArrayList decodePolyline(String encodedPath) {
    ArrayList points = new ArrayList();
    // A null string gives an empty list, so no path is drawn.
    if (encodedPath == null) {
      return points;
    }
    int length = encodedPath.length();
    int index = 0;
    int lat = 0;
    int lng = 0;
    // A string that ends in the middle of a value makes charAt throw
    // StringIndexOutOfBoundsException.
    while (index < length) {
      int shift = 0;
      int result = 0;
      int chunk;
      do {
        // Subtracting '?' (63) gives a 6-bit value: the low 5 bits are data, and 32 marks that
        // another chunk follows. 'A' (65) gives 2, with no continuation.
        chunk = encodedPath.charAt(index++) - '?';
        result |= (chunk & 31) << shift;
        shift += 5;
      } while (chunk >= 32);
      // The low bit is the sign, and odd results are negated through ~. Result 2 gives +1, and
      // result 3 gives ~1 = -2.
      lat += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
      shift = 0;
      result = 0;
      do {
        chunk = encodedPath.charAt(index++) - '?';
        result |= (chunk & 31) << shift;
        shift += 5;
      } while (chunk >= 32);
      // Decoded values are deltas added to the previous point's coordinates.
      lng += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
      // Coordinates are stored at 1e5 precision, so a total of 1 means 0.00001 degrees.
      points.add(new LatLng(lat / 100000.0d, lng / 100000.0d));
    }
    return points;
  }

  public static Bitmap renderRoute(ArrayList points, int width, int height, int padding, int strokeWidth, int strokeColor, int startFillColor, int endFillColor, int circleRadius) {
    // Mercator projection of every point, tracking the minimum x and y
    ArrayList projected = new ArrayList();
    double minX = -1.0d;
    double minY = -1.0d;
    for (int i = 0; i < points.size(); i++) {
      // Longitude -180..180 maps linearly onto x from 0 to width.
      double x = (((LatLng) points.get(i)).lng + 180.0d) * (width / 360.0f);
      // 0.785... is π/4 and 6.283... is 2π, so latitude 0 gives y = height / 2.
      double y = height / 2.0f - Math.log(Math.tan(((LatLng) points.get(i)).lat * Math.PI / 180.0d / 2.0d
          + 0.7853981633974483d)) * width / 6.283185307179586d;
      projected.add(new LatLng(y, x));
      if (i == 0) {
        minY = y;
        minX = x;
      } else {
        minX = Math.min(minX, x);
        minY = Math.min(minY, y);
      }
    }
    // Shift to the origin, tracking the maximum x and y
    ArrayList shifted = new ArrayList();
    double maxX = -1.0d;
    double maxY = -1.0d;
    for (int i = 0; i < projected.size(); i++) {
      shifted.add(new LatLng(((LatLng) projected.get(i)).lat - minY, ((LatLng) projected.get(i)).lng - minX));
      double x = ((LatLng) projected.get(i)).lng - minX;
      if (i == 0) {
        maxY = ((LatLng) projected.get(i)).lat - minY;
        maxX = x;
      } else {
        maxX = Math.max(maxX, x);
        maxY = Math.max(maxY, ((LatLng) projected.get(i)).lat - minY);
      }
    }
    // Fits the larger extent into the padded box and keeps the aspect ratio. A zero extent on one
    // axis gives Infinity there, so the other axis decides; a single point (both zero) takes a
    // scale of 0 and sits in the centre.
    double scale = Math.min((width - padding) / maxX, (height - padding) / maxY);
    if (Double.isInfinite(scale)) scale = 0;
    // Continuing the example: offsetX = (1000 - 485*2) / 2 = 15, which centres the route
    // horizontally.
    double offsetX = (width - maxX * scale) / 2.0d;
    double bottom = height;
    double offsetY = (bottom - maxY * scale) / 2.0d;
    Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(createBitmap);
    Path path = new Path();
    float startX = 0.0f;
    float startY = 0.0f;
    float endX = 0.0f;
    float endY = 0.0f;
    for (int i = 0; i < shifted.size(); i++) {
      int x = (int) (((LatLng) shifted.get(i)).lng * scale + offsetX);
      // Subtracting from bottom inverts y, and the vertical canvas flip applied before drawing
      // inverts it again, so northern points end up at the top.
      int y = (int) (bottom - offsetY - ((LatLng) shifted.get(i)).lat * scale);
      if (i == 0) {
        startX = (float) x;
        startY = (float) y;
        path.moveTo(startX, startY);
      } else if (i == points.size() - 1) {
        endY = (float) y;
        endX = (float) x;
        path.lineTo(endX, endY);
      } else {
        path.lineTo((float) x, (float) y);
      }
    }
    canvas.scale(1.0f, -1.0f, ((float) width) / 2.0f, ((float) height) / 2.0f);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(strokeColor);
    paint.setStrokeWidth(strokeWidth);
    canvas.drawPath(path, paint);
    // A fill colour of 0 skips its circle. The circles use the same flipped canvas as the path.
    if (startFillColor != 0 && shifted.size() > 0) {
      Paint paint2 = new Paint();
      paint2.setStyle(Paint.Style.FILL);
      paint2.setColor(startFillColor);
      canvas.drawCircle(startX, startY, (float) circleRadius, paint2);
    }
    if (endFillColor != 0 && shifted.size() > 0) {
      Paint paint3 = new Paint();
      paint3.setStyle(Paint.Style.FILL);
      paint3.setColor(endFillColor);
      canvas.drawCircle(endX, endY, (float) circleRadius, paint3);
    }
    return createBitmap;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The bitmap is rebuilt at the view's current size on every draw, with 15 dp padding, stroke
    // width 8 and circle radius 6.
    canvas.drawBitmap(renderRoute(this.points, getWidth(), getHeight(), Math.round(BaseApp.dpToPx(15.0f)), 8, -16661556, -167916, Color.GREEN, 6), 0.0f, 0.0f, null);
  }
}
