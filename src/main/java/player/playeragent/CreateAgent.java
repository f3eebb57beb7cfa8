package player.playeragent;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.None;

import gen.Derivative;
import gen.Player;
import gen.PlayerID;
import gen.Price;
import gen.Type;
import gen.TypeInstance;

import player.PlayerI;
import player.Util;

import utils.Creator;

/**
 * This AE creates new derivatives from an empty template derivative
 * 
 */
public class CreateAgent implements PlayerI.CreateAgentI {

	/*
	 * (non-Javadoc)
	 * 
	 * @see player.PlayerI.CreateAgentI#createDerivative(gen.Player,
	 * edu.neu.ccs.demeterf.demfgen.lib.List)
	 */
	@Override
	public Derivative createDerivative(Player player,
			List<Type> existingDerTypes) {

		// Name derivative
		String derName = Util.freshName(player);
		PlayerID pID = player.id;
		// Every derivative made here starts at price 1.0, whatever its type.
		Price price = new Price(1.0);

		// Start from an empty type
		Type type = new Type(List.create(new TypeInstance[0]));
		// The empty type is only a template. Creator receives existingDerTypes to build the real
		// type, and the three None fields start empty.
		Derivative der = new Derivative(derName, pID, new None(), price, type,
				new None(), new None());

		// Then create the actual derivative
		der = Creator.createDerivative(der, existingDerTypes);

		return der;
	}

	/**
	 * Same template as the instance method, but the caller supplies the Creator, and any Exception
	 * it throws passes through.
	 */
	public static Derivative createDerivative(List<Type> existingDerTypes,
			final Player player, Creator c) throws Exception {

		final String derName = Util.freshName(player);
		final PlayerID pID = player.id;
		final Price price = new Price(1.0);

		// Start from an empty type
		Type type = new Type(List.create(new TypeInstance[0]));
		Derivative der = new Derivative(derName, pID, new None(), price, type,
				new None(), new None());

		der = c.createNextDerivative(der, existingDerTypes);

		return der;
	}

}
