/*
 * Draws a slide during a show over its background, either every shape or only the shapes named in
 * an index list. Index lists hold shape positions as decimal strings, and both paintSlides and
 * paintVisible draw them through paintIndices. getSlideBounds grows a shape's outline bounds by
 * the extra bounds of each leaf shape inside it.
 */
package com.tf.showviewer.slideshow;

import com.tf.drawing.ChildShapeList;
import com.tf.drawing.GroupShape;
import com.tf.drawing.GroupShapeView;
import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeBounds;
import com.tf.drawing.ShapeView;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.slideview.SlideView;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * A Slide View for the slide.
 */
public class SlideRenderer extends SlideView {
  
  public SlideRenderer(Slide slide, DocumentView parent) {
    super(slide, parent);
  }

  /**
   * gets the bound.
   */
  public Rectangle getSlideBounds(int index) {
    
    ShapeView view = getShapeView(index);
    Rectangle bounds = view.getOutline().getBounds();
    
    // Only leaf shapes add extra bounds; a group's own extra bounds are skipped, while its
    // children are walked at any depth.
    unionBounds(bounds, view);
    return bounds;     
  }

  private void unionBounds(Rectangle bounds, ShapeView view) {
    if(view instanceof GroupShapeView) {
      GroupShape group = (GroupShape)view.getShape();
      
      GroupShapeView groupView = (GroupShapeView)view;
      
      ChildShapeList children = group.getChildren();
      
      for(int i = 0; i < children.size(); i++) {
        unionBounds(bounds, groupView.getChildView(children.get(i)));
      }
    } else {
      ShapeBounds extra = view.getExtraBounds();
      if(extra != null) {
        bounds.add(extra.toRectangle());
      }
    }    
  }
  
  /**
   * draws slides without any steps.
   */
  public void paintSlides(Graphics g, Vector indices) {
    paintBackground(g);
    // draw all items in rotation.
    if(documentView.getDocument().getShowSettings().isWithoutAnimation() && !SlideShowFrame.getIgnoreCustomShow() || indices == null){
      
      // Because && binds before ||, every shape is drawn when animation is off and the custom show
      // is not ignored, or when indices is null.
      IShapeList shapes = slide.getShapeList();
      for(int i = 0; i < shapes.size(); i++) {
        getViewFor(shapes.get(i)).paint(g);
      }
      
    } else {
      paintIndices(g, indices);
    }
  }

  /**
   * draws only the visible slides.
   */
  public void paintVisible(Graphics g, Vector indices) {
    if(indices == null){
      return;
    }
    paintIndices(g, indices);
  }
  
  /**
   * paint indices.
   */
  public void paintIndices(Graphics g, Vector indices) {
    int index;
    ShapeView drawing;
    for(int i = 0; i < indices.size(); i++){
      // Entries must be decimal strings such as "3"; any other element type fails the cast.
      index = Integer.valueOf((String)indices.elementAt(i)).intValue();
      drawing = getShapeView(index);
      drawing.paint(g);
    }
  }
  
  public void paintRange(Graphics g, int min, int max) {
    // Both bounds are inclusive: min 2 and max 4 paint shapes 2, 3 and 4, while min above max
    // paints nothing.
    if(min < 0 || max < 0) {
      return;
    } else {
      ShapeView drawing;
      for(int i = min; i <= max; i++) {
        drawing = getShapeView(i);
        drawing.paint(g);
      }
    }
  }
    
}
