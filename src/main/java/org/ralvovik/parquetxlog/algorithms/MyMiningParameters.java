/*
 * Inherits every setting of the partial-traces mining parameters, adding nothing.
 */
package org.ralvovik.parquetxlog.algorithms;

import org.ralvovik.plugins.inductiveminer2.variants.MiningParametersIMPartialTraces;

public class MyMiningParameters extends MiningParametersIMPartialTraces {}
