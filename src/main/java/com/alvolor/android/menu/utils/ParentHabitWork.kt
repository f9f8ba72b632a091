package com.alvolor.android.menu.utils

/**
 * The owner of the periodic battery report that ActionRunnable sends on its behalf.
 */
class ParentHabitWork
