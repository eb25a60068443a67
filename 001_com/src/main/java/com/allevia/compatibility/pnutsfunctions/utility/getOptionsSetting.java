/*
 * Returns the shared options setting held in FormEnvironment, wrapped as the result of a new
 * Response. When none has been stored, a fresh default OptionsSetting is returned instead. It is
 * not saved back, so each call in that state yields a new instance.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getOptionsSetting extends PnutsFunctionEx {
    public getOptionsSetting() {
        super("getOptionsSetting", new int[] {0}, "getOptionsSetting()");
    }

    protected Object exec(Object[] args, Context ctx) {
		Response _resp = new Response();
        if( !defined(args.length) ) { undefined(args, ctx); return null; }
        try {
		    OptionsSetting optionSetting = FormEnvironment.optionSetting;
		    if ( optionSetting == null ) {
				_resp.setResult(new OptionsSetting());
		    } else {
		        _resp.setResult(optionSetting);
			}
		    return _resp;

        }
        catch( Exception e  ) {
            throw new PnutsException(e, ctx);
        }
    }
}
