/*
 * Declares no members, so implementing it adds no methods or constants.
 */
package com.allevia.compatibility.ui.grid;

public interface TextFormat
{
}
