/*
 * Key-set view of an ImmutableMap. It iterates and copies through a separate key list, but answers
 * membership by looking the object up in the map.
 */
package com.raltevo.simple;

import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class ImmutableMapKeySet extends ImmutableSet {
   public final transient ImmutableList keyList;
   public final transient ImmutableMap map;

   public ImmutableMapKeySet(ImmutableMap map, ImmutableList keyList) {
      this.map = map;
      this.keyList = keyList;
   }

   @Override
   public final int copyIntoArray(Object[] destination, int offset) {
      return this.keyList.copyIntoArray(destination, offset);
   }

   @Override
   public final boolean contains(@CheckForNull Object object) {
      return this.map.get(object) != null;
   }

   @Override
   public final Iterator iterator() {
      return this.keyList.listIterator(0);
   }

   @Override
   public final int size() {
      // Size is fixed at 1. The cast throws ClassCastException if the map is not a
      // SingletonImmutableMap.
      Objects.requireNonNull((SingletonImmutableMap) this.map);
      return 1;
   }
}
