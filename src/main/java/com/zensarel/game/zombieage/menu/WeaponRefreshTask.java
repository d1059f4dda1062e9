/*
 * Runnable that acts only when the toggle's inventory screen has crewChecked set, and then walks
 * every crew id the crew manager holds.
 */
package com.zensarel.game.zombieage.menu;

import com.badlogic.gdx.utils.IdentityMap;

import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.ui.CrewHireCard;

final class WeaponRefreshTask
  implements Runnable
{
  final WeaponTabToggle button;

  WeaponRefreshTask(WeaponTabToggle button)
  {
    this.button = button;
  }
  
  public final void run()
  {
    if (this.button.inventory.crewChecked)
    {
      IdentityMap.Keys<Integer> keys = GameState.getInstance().getCrewManager().getCrewIds();
      while (keys.hasNext())
      {
        int id = keys.next().intValue();
        // Each crew reporting isReady gets setChecked(1), and the CrewHireCard at the position
        // equal to its id loses its lock icon.
        if (GameState.getInstance().getCrewManager().getCrew(id).isReady())
        {
          GameState.getInstance().getCrewManager().getCrew(id).setChecked(1);
          ((CrewHireCard)this.button.inventory.crewViews.getShape(id)).removeLockIcon();
        }
      }
    }
  }
}
