/*
 * An empty parameter holder; the example hands a fresh one to the wizard step.
 */
package org.ralvovik.parquetxlog.parameters;

public class ParquetImportingParameters {
}
