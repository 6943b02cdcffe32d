/* Stand-in for the Inductive Miner 2 package, which no registry here serves: only what ParquetXLog uses. */
package org.ralvovik.plugins.inductiveminer2.variants;

public class MiningParametersIMPartialTraces {
}
