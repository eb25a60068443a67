package com.allevia.compatibility.pnuts;

/**
 * Lets Java code (activities, controls) call the subroutines of the script context it is placed
 * in. Each parameter is passed to the subroutine as arg1, arg2 and so on.
 */
public interface Functions
{
  /**
   * Calls take at most four parameters. For example, subroutine("f", a, b) makes a visible as arg1
   * and b as arg2.
   */
  Object subroutine(String subroutineName) throws Exception;

  Object subroutine(String subroutineName, Object p1) throws Exception;

  Object subroutine(String subroutineName, Object p1, Object p2) throws Exception;

  Object subroutine(String subroutineName, Object p1, Object p2, Object p3) throws Exception;

  Object subroutine(String subroutineName, Object p1, Object p2, Object p3, Object p4)
    throws Exception;
}
