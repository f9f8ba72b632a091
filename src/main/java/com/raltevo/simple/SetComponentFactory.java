/*
 * Shared factory that fetches the set registered under SetComponent.Key from the container and
 * wraps it in a new SetComponent on each call.
 */
package com.raltevo.simple;

import java.util.Set;

public final class SetComponentFactory implements ComponentFactory {

  public static final SetComponentFactory INSTANCE = new SetComponentFactory();

  /**
   * Creates an instance.
   */
  @Override
  public final Object create(ComponentContainer container) {
    Set componentSet = container.getSet(SetComponent.Key.class);
    return new SetComponent(componentSet);
  }
}
