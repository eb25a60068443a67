/*
 * Password editor whose button opens DlgPassword. On OK it stores the first result entry,
 * encrypted through EncryptionUtils, as the value. On Cancel it leaves the value alone, and the
 * dialog is disposed either way.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.common.utility.EncryptionUtils;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

public class EncryptPasswordPropertyEditor extends PasswordPropertyEditor
{
	public EncryptPasswordPropertyEditor()
	{
		super();
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() instanceof JButton) {
			DlgPassword dlg = new DlgPassword(panel);
			int result = dlg.showDialog() ? 0 : 1;
			if (result == 0) {
				String encryptedPwd = EncryptionUtils.getEncryptedPassword(dlg.getResult()[0], true);
				setValue(encryptedPwd);
			}
			dlg.dispose();
		}
	}
}
