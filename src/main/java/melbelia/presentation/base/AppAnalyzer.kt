package melbelia.presentation.base

/**
 * Host activity that reports analytics events.
 */
interface AppAnalyzer
