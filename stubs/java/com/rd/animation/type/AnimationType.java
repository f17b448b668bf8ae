/*
 * Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here
 * serves. Written from the app's calls; only the members the app uses.
 */
package com.rd.animation.type;

/** How the selected dot moves to its new place: at once, or stretching across like a worm. */
public enum AnimationType { NONE, WORM }
