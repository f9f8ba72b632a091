package com.alvolor.android.menu.bean

import android.webkit.JavascriptInterface

/**
 * The JS bridge "jsCreator": the translation script reads the page's parameters (WebpageParam as
 * JSON) through getParam().
 */
class WebpageCreator(@get:JavascriptInterface var param: String)
