/*
 * Draws an icon wrapped by a list of animation processors. Each processor gets the four brushes
 * before the base icon is drawn, and the canvas after it, so a processor can change paint or
 * canvas state and then undo it.
 */
package app.animation;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.mikepenz.iconics.animation.IconicsAnimationProcessor;

import kotlin.collections.CollectionsKt;
import drawable.IconDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnimatedDrawable extends IconDrawable {
   /**
    * Processors in the order they were added. Pre-draw runs first to last and post-draw last to
    * first, so the first processor's calls enclose all the others.
    */
   public final ArrayList processors;

   public AnimatedDrawable(Resources resources, Resources.Theme theme) {
      super(resources, theme);
      this.processors = new ArrayList();
   }

   @Override
   public final void draw(Canvas canvas) {
      for (IconicsAnimationProcessor processor : (ArrayList<IconicsAnimationProcessor>) this.processors) {
         processor.processPreDraw(canvas, this.iconBrush, this.iconContourBrush, this.backgroundBrush, this.backgroundContourBrush);
      }

      super.draw(canvas);

      // Post-draw runs in reverse order of the processors.
      List postDrawOrder;
      // With zero or one processor the order does not matter, so a read-only list is taken.
      // Otherwise a mutable copy is reversed, which leaves the field's own order untouched.
      if (this.processors.size() <= 1) {
         postDrawOrder = CollectionsKt.toList(this.processors);
      } else {
         postDrawOrder = CollectionsKt.toMutableList(this.processors);
         Collections.reverse(postDrawOrder);
      }

      for (IconicsAnimationProcessor processor : (List<IconicsAnimationProcessor>) postDrawOrder) {
         processor.processPostDraw(canvas);
      }
   }
}
