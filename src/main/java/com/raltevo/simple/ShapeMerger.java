/*
 * Combines the path sources that come before it in a content list into one Path. absorbContent
 * takes those sources as children and setContents forwards to them. getPath either appends the
 * children's paths or combines them with a boolean Path.Op. The three Path fields are reused on
 * every call, so getPath returns the same object each time, and the next call changes its
 * contents.
 */
package com.raltevo.simple;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Will merge all of the {@link PathSource}s that it is given into a single {@link Path}
 */
@TargetApi(19)
public class ShapeMerger implements PathSource, ContentAbsorber {

  public final Path tempPath = new Path();
  public final Path combinedPath = new Path();
  public final Path resultPath = new Path();
  public final List<PathSource> children = new ArrayList<>();
  public final MergePathsSpec shapeGroup;

  public ShapeMerger(MergePathsSpec shapeGroup) {
    this.shapeGroup = shapeGroup;
  }

  /**
   * Requires at least one child, since children.get(0) on an empty list throws
   * IndexOutOfBoundsException.
   */
  @TargetApi(19)
  public final void applyOp(Path.Op op) {
    combinedPath.reset();
    tempPath.reset();
    // Children 1 to n-1 are added to combinedPath from last to first. Members of a group are
    // transformed by the group's animation matrix, or by a reset identity matrix when there is
    // none.
    for (int i = this.children.size() - 1; i >= 1; i--) {
      PathSource path = this.children.get(i);
      if (path instanceof ContentGroup) {
        ContentGroup pathGroup = (ContentGroup) path;
        List<PathSource> paths = pathGroup.getPathSources();
        for (int j = paths.size() - 1; j >= 0; j--) {
          Path currentPath = paths.get(j).getPath();
          if (pathGroup.transformAnimation != null) {
            currentPath.transform(pathGroup.transformAnimation.getMatrix());
          } else {
            pathGroup.matrix.reset();
            currentPath.transform(pathGroup.matrix);
          }
          combinedPath.addPath(currentPath);
        }
      } else {
        combinedPath.addPath(path.getPath());
      }
    }
    // Child 0 alone becomes tempPath, the first operand. For example, children [A, B, C] with
    // UNION give A united with B and C, while REVERSE_DIFFERENCE gives B and C minus A.
    PathSource lastPath = this.children.get(0);
    if (lastPath instanceof ContentGroup) {
      ContentGroup pathGroup = (ContentGroup) lastPath;
      List<PathSource> paths = pathGroup.getPathSources();
      for (int i = 0; i < paths.size(); i++) {
        Path p = paths.get(i).getPath();
        if (pathGroup.transformAnimation != null) {
          p.transform(pathGroup.transformAnimation.getMatrix());
        } else {
          pathGroup.matrix.reset();
          p.transform(pathGroup.matrix);
        }
        tempPath.addPath(p);
      }
    } else {
      tempPath.set(lastPath.getPath());
    }
    resultPath.op(tempPath, combinedPath, op);
  }

  @Override public void setContents(List<DrawContent> contentsBefore, List<DrawContent> contentsAfter) {
    for (int i = 0; i < children.size(); i++) {
      children.get(i).setContents(contentsBefore, contentsAfter);
    }
  }

  @Override
  public void absorbContent(ListIterator<DrawContent> contents) {
    // Walks back to this merger's own position so that only contents before it are taken.
    while (contents.hasPrevious() && contents.previous() != this) {
      // Do nothing
    }

    // Every earlier PathSource is moved out of the list into children, nearest first, so
    // children.get(0) is the one directly before this merger.
    while (contents.hasPrevious()) {
      DrawContent content = contents.previous();
      if (content instanceof PathSource) {
        this.children.add((PathSource) content);
        contents.remove();
      }
    }
  }

  @Override
  public Path getPath() {
    resultPath.reset();

    // A hidden group yields the path just reset, which is empty.
    if (shapeGroup.hidden) {
      return resultPath;
    }
    switch (shapeGroup.mode) {
      // MERGE appends each child's path in order with no boolean operation.
      case MERGE:
        for (int i = 0; i < children.size(); i++) {
          resultPath.addPath(children.get(i).getPath());
        }
        break;
      case UNION:
        applyOp(Path.Op.UNION);
        break;
      case REVERSE_DIFFERENCE:
        applyOp(Path.Op.REVERSE_DIFFERENCE);
        break;
      case INTERSECT:
        applyOp(Path.Op.INTERSECT);
        break;
      case XOR:
        applyOp(Path.Op.XOR);
    }
    return resultPath;
  }
}
