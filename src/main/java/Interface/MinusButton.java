/*
 * A plain JButton with nothing added; only its class tells it apart.
 */
package Interface;

import javax.swing.JButton;

@SuppressWarnings("serial")
class MinusButton extends JButton
{
}
